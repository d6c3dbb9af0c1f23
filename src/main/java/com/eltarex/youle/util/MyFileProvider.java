/*
 * FileProvider subclass that adds nothing; all URI and file handling comes from the
 * support-library parent.
 */
package com.eltarex.youle.util;

import android.support.v4.content.FileProvider;

public class MyFileProvider extends FileProvider {
}
