/*
 * Stand-in for an outside library's file statistics, as the report tabs
 * read them. Called members only.
 */
package com.jgoodies.e.a.b;

import java.io.Serializable;

import javax.swing.table.TableModel;

public interface g extends Serializable {

    /** Sizes. */
    a_2 a();

    /** Ages. */
    a_2 b();

    /** Extensions. */
    a_2 c();

    /** Oldest files. */
    h d();

    /** Largest files. */
    h e();

    /** Newest files. */
    h f();

    TableModel getOldestFilesModel();

    TableModel getLargestFilesModel();

    TableModel getNewestFilesModel();

}
