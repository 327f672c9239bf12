/*
 * A ViewPager that also carries the current book, chapter and verse as plain fields. Other code
 * sets these fields and reads them back through the accessors. The pager itself never reads them,
 * and each one stays null until it is set.
 */
package com.rendavel.freecomentriobblico.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import com.rendavel.freecomentriobblico.model.Book;
import com.rendavel.freecomentriobblico.model.Verse;

public class ReferenceViewPager extends ViewPager {

    private Book selectedBook;
    /**
     * Integer rather than int, so "no chapter chosen" can be held as null.
     */
    private Integer selectedChapter;
    private Verse selectedVerse;

    public ReferenceViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Book getSelectedBook() {
        return selectedBook;
    }

    public void setSelectedBook(Book selectedBook) {
        this.selectedBook = selectedBook;
    }

    public Integer getSelectedChapter() {
        return selectedChapter;
    }

    public void setSelectedChapter(Integer selectedChapter) {
        this.selectedChapter = selectedChapter;
    }

    public Verse getSelectedVerse() {
        return selectedVerse;
    }

    public void setSelectedVerse(Verse selectedVerse) {
        this.selectedVerse = selectedVerse;
    }
}
