/*
 * Gives a file's URL, which deleteIFile uses to find the object.
 */
package com.quaviza.alioss;

public interface IFile {
    String getFileUrlPath();
}
