/*
 * Feeds a ShareCallback for a "copy" transmit an HTTP error reply with no body, and checks that
 * the clipboard is left without a primary clip.
 */
package com.eltarex.youle.share;

import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;

import com.eltarex.youle.AppTestBase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** A transmit reply with an HTTP error (no body) copies and shares nothing. */
public class FailedRepliesTest extends AppTestBase {

    @Test
    public void copyLinkReplyWithoutBodyLeavesTheClipboard() {
        Context app = RuntimeEnvironment.getApplication();
        // The call argument is null; only the error response is passed.
        new ShareCallback(new ShareHelper(app), "copy", "transmit").onResponse(null, httpError());
        assertFalse(((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).hasPrimaryClip());
    }
}
