/*
 * Reaches the studies and about screens by clicking MainActivity's menu items, then builds each
 * target activity from the intent that click recorded. One test lists, filters and opens a topic
 * in StudyMetadataActivity, then taps a verse link there. The other checks the about screen's text
 * and that up navigation from four screens names MainActivity as the parent.
 */
package com.rendavel.freecomentriobblico.activity;

import static com.rendavel.freecomentriobblico.Screens.idle;
import static com.rendavel.freecomentriobblico.Screens.tapLink;
import static com.rendavel.freecomentriobblico.Screens.tapRow;
import static com.rendavel.freecomentriobblico.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freecomentriobblico.R;
import com.rendavel.freecomentriobblico.model.Study;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StudiesActivityTest {

    /**
     * Robolectric records started activities instead of launching them, so this returns the intent
     * MainActivity started for the item, or null if it started none.
     */
    private static Intent openFromMenu(int item) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(item);
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void theStudiesMenuListsTopicsFiltersThemAndOpensOneWithWorkingLinks() {
        StudiesActivity studies = Robolectric.buildActivity(StudiesActivity.class,
                openFromMenu(R.id.action_studies)).setup().get();
        RecyclerView topics = studies.findViewById(R.id.recyclerViewStudies);
        // The RecyclerView in this build creates a row for every adapter item, so the child count
        // is the number of topics, not only the ones on screen.
        assertEquals(5, topics.getChildCount());

        ((EditText) studies.findViewById(R.id.inputTextFilter)).setText("Fé");
        idle();
        assertEquals(1, topics.getChildCount());
        ((EditText) studies.findViewById(R.id.inputTextFilter)).setText("fe");
        idle();
        assertEquals(1, topics.getChildCount());
        tapRow(topics, 0);
        Intent intent = shadowOf(studies).getNextStartedActivity();
        Study chosen = (Study) intent.getSerializableExtra("SELECTED_STUDY");
        assertEquals("Fé", chosen.getTopic());
        // The study passed on carries no definition, yet the screen below shows its text, so that
        // screen gets it from somewhere other than this extra.
        assertNull(chosen.getDefinition());

        ActivityController<StudyMetadataActivity> controller =
                Robolectric.buildActivity(StudyMetadataActivity.class, intent).setup();
        StudyMetadataActivity study = controller.get();
        assertEquals("Fé", text(study, R.id.textHeaderMetadata));
        assertEquals("Confiança em Deus e na sua palavra. Veja João 3:16-17.", text(study, R.id.textStudy).trim());

        tapLink(study.findViewById(R.id.textStudy), "João 3:16-17");
        AlertDialog popup = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(popup.isShowing());
        assertEquals("João3:16-17", ((TextView) popup.findViewById(R.id.textPopUpVerse)).getText().toString());

        // clickMenuItem returns true only when the activity handled the up arrow.
        assertTrue(shadowOf(study).clickMenuItem(android.R.id.home));
        // Stepping through pause, resume, stop and destroy makes an exception in any of those
        // callbacks fail the test.
        controller.pause().resume().pause().stop().destroy();
    }

    @Test
    public void theAboutMenuOpensTheAboutScreenAndEachUpArrowLeadsBack() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                openFromMenu(R.id.action_about)).setup().get();
        assertEquals("Sobre", about.getActionBar().getTitle().toString());
        for (String line : new String[] {"Comentário Bíblico", "Versão 1"}) {
            ArrayList<View> shown = new ArrayList<>();
            // findViewsWithText matches any view whose text contains the line, ignoring case, so a
            // single match means the line appears once.
            about.getWindow().getDecorView().findViewsWithText(shown, line, View.FIND_VIEWS_WITH_TEXT);
            assertEquals(line, 1, shown.size());
        }

        // Navigating up is handled only where the manifest names a parent to go up to.
        Class<?>[] screens = {AboutActivity.class, SearchActivity.class, SelectionActivity.class, StudiesActivity.class};
        for (Class<?> screen : screens) {
            Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
            // getParentActivityIntent gives null when the manifest names no parent, so a screen
            // without one fails here.
            assertEquals(MainActivity.class.getName(), activity.getParentActivityIntent().getComponent().getClassName());
            assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        }
    }
}
