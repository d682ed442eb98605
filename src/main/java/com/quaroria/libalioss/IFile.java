/*
 * Lets deleteIFile take any object that exposes a stored file's URL.
 */
package com.quaroria.libalioss;

public interface IFile {
    String getFileUrlPath();
}
