/*
 * Drives BasePageFragment's visibility-based loading through a real fragment transaction under
 * Robolectric. CountingPage counts the base class's calls to loadData and onPrepareLoad. The test
 * flips the user-visible hint and hides and shows the page. It asserts that the first time the
 * attached page becomes visible brings exactly one load, and that later returns to view bring
 * prepares but no second load.
 */
package com.eltarex.youle.base;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BasePageFragmentTest {

    public static class CountingPage extends BasePageFragment {
        int loads;
        int prepares;

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // A bare View gives the page a view without any layout resource, so only the counting
            // overrides shape the result.
            return new View(getContext());
        }

        @Override
        public void loadData() {
            loads++;
        }

        @Override
        public void onPrepareLoad() {
            prepares++;
        }
    }

    @Test
    public void loadsOnceWhenFirstVisibleThenPreparesOnEachLaterShow() {
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        FragmentManager manager = activity.getSupportFragmentManager();
        CountingPage page = new CountingPage();
        // The hint is cleared before the commit so that attaching the page is not taken as showing
        // it; the zero-load assertion after commitNow checks exactly that.
        page.setUserVisibleHint(false);
        manager.beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals(0, page.loads);

        page.setUserVisibleHint(true);
        assertEquals(1, page.loads);
        assertEquals(0, page.prepares);

        page.setUserVisibleHint(false);
        page.setUserVisibleHint(true);
        // After the hint toggle, hide followed by show is a second way back into view; the two
        // returns give the expected 2 prepares, while loads stays at 1.
        manager.beginTransaction().hide(page).commitNow();
        manager.beginTransaction().show(page).commitNow();
        assertEquals(1, page.loads);
        assertEquals(2, page.prepares);
    }
}
