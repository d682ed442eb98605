/*
 * Two list-type codes: 1 for a question list and 2 for a result list.
 */
package com.quaviza.activity.course.entity;

public interface SubjectType {

    /**
     * 试题列表类型
     */
    int EXAMPLE_TYPE_SUBJECT = 1;

    /**
     * 结果列表类型
     */
    int EXAMPLE_TYPE_RESULT = 2;
}
