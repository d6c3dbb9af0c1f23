/*
 * Parses single feed rows with Gson and checks that getItemType picks the row type from
 * contentType and, for images, from the url's extension.
 */
package com.eltarex.youle.bean;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;

import org.junit.Test;

public class DataListEntityTest {

    private static int typeOf(String json) {
        return new Gson().fromJson(json, DataListEntity.class).getItemType();
    }

    @Test
    public void rowTypeFollowsContentType() {
        assertEquals(4, typeOf("{\"contentType\":\"vedio\",\"url\":\"http://h/v.mp4\"}"));
        assertEquals(2, typeOf("{\"contentType\":\"image\",\"url\":\"http://h/p.png\"}"));
        // Same content type as the line above, but the upper-case .GIF url moves the row from type
        // 2 to type 5.
        assertEquals(5, typeOf("{\"contentType\":\"image\",\"url\":\"http://h/a.GIF\"}"));
        assertEquals(6, typeOf("{\"contentType\":\"funnyText\",\"funnyText\":\"哈\"}"));
    }
}
