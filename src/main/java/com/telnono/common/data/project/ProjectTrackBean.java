/*
 * Declares an empty class with no fields or methods.
 */
package com.telnono.common.data.project;

public class ProjectTrackBean {
}
