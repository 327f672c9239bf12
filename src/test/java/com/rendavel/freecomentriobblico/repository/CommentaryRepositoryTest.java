/*
 * Reads book 10's commentaries from CommentaryRepository and checks that there are three and that
 * each starts at chapter 1. It then shows them through CommentaryAdapter and checks the reference
 * and text of the third row.
 */
package com.rendavel.freecomentriobblico.repository;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rendavel.freecomentriobblico.R;
import com.rendavel.freecomentriobblico.adapter.CommentaryAdapter;
import com.rendavel.freecomentriobblico.model.Commentary;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommentaryRepositoryTest {

    @Test
    public void aBooksCommentariesLeaveOutChapterZeroAndShowInTheirRows() {
        Context context = RuntimeEnvironment.getApplication();
        List<Commentary> commentaries = new CommentaryRepository(context).findByBookNumber(10);
        assertEquals(3, commentaries.size());
        for (Commentary commentary : commentaries) {
            assertEquals(Integer.valueOf(1), commentary.getChapterNumberFrom());
        }

        // The RecyclerView here has only a (Context, AttributeSet) constructor, so the attributes
        // are passed as null.
        RecyclerView rows = new RecyclerView(context, null);
        rows.setLayoutManager(new LinearLayoutManager(context));
        rows.setAdapter(new CommentaryAdapter(commentaries, context));
        // Rows exist right after setAdapter because it binds every item at once, so no layout pass
        // is needed to count them.
        assertEquals(3, rows.getChildCount());
        TextView data = rows.getChildAt(2).findViewById(R.id.data);
        TextView text = rows.getChildAt(2).findViewById(R.id.commentaryText);
        assertEquals("10:1", data.getText().toString());
        assertEquals("A luz foi a primeira obra; veja João 1:4-5.", text.getText().toString());
    }
}
