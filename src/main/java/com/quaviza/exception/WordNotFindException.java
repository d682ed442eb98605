/*
 * Unchecked exception whose only constructor always supplies one fixed user-facing message.
 */
package com.quaviza.exception;

/**
 * 查询不到单词
 */
public class WordNotFindException extends RuntimeException {

    public WordNotFindException() {
        super("很抱歉，没有查询到结果");
    }
}
