/*
 * Shows one chapter of a book as a scrolling verse list and lets the reader step forward or back
 * through chapters, moving to the neighbouring book number when a chapter query comes back empty.
 * The book and chapter come from intent extras, as sent by SearchActivity, or else from stored
 * preferences, and each change of chapter writes them back so a later launch resumes there.
 * Toolbar icons open search, the reference picker and a bottom dialog for text size and light or
 * dark theme; a theme switch sets a flag so the recreated activity reopens that dialog. An
 * adaptive banner ad sized to the screen width is added to the ad container.
 */
package com.rendavel.freecomentriobblico.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.rendavel.freecomentriobblico.R;
import com.rendavel.freecomentriobblico.adapter.RecyclerItemClickListener;
import com.rendavel.freecomentriobblico.adapter.VerseAdapter;
import com.rendavel.freecomentriobblico.model.Book;
import com.rendavel.freecomentriobblico.model.Verse;
import com.rendavel.freecomentriobblico.repository.BookRepository;
import com.rendavel.freecomentriobblico.repository.VerseBibleRepository;
import com.rendavel.freecomentriobblico.utils.Utils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.List;

public class MainActivity extends AppCompatActivity {

    private VerseAdapter verseAdapter;
    /**
     * Book and chapter currently shown; read by the next and previous buttons and the verse click
     * handler when they fire, and saved as preferences after each change.
     */
    private Book currentBook;
    private Integer currentChapter;
    private MaterialButton currentBookButton;
    private RecyclerView recyclerMain;
    /**
     * Verse passed in by a search hit; when set, the list scrolls to it once after the chapter
     * loads.
     */
    private Verse verseToFocus = null;
    private FrameLayout adContainerView;
    /**
     * Created by loadBanner at the end of onCreate; the lifecycle methods forward pause, resume
     * and destroy to it only when it exists.
     */
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Keys match those written by SearchActivity.openMainActivityWithSpecificPath; a
            // missing key leaves the field null, which the fallbacks below fill.
            currentBook = (Book) extras.get("SELECTED_BOOK");
            currentChapter = (Integer) extras.get("SELECTED_CHAPTER");
            verseToFocus = (Verse) extras.get("SELECTED_VERSE");
        }

        recyclerMain = findViewById(R.id.recyclerViewMainVerses);
        currentBookButton = findViewById(R.id.currentBookButtonId);
        TextView textSizeView = findViewById(R.id.imageTextSize);
        ImageView imageView = findViewById(R.id.imageSearch);

        imageView.setOnClickListener((v) -> {
            openSearchActivity();
        });

        // Runs before the popup listener is set, so the lambda captures the theme value in effect
        // when this activity was created; after a theme switch it may also reopen the popup right
        // away.
        String theme = applyCurrentTheme();
        textSizeView.setOnClickListener((v) -> {
            openPopUp(theme);
        });

        // Fallback order is extras, then stored preference, then getFirstBook. currentBook must be
        // non-null past this point because its name and number are read below.
        if (currentBook == null)
            loadCurrentBook();

        if (currentChapter == null)
            loadCurrentChapter();

        currentBookButton.setOnClickListener((v) -> {
            openSelectionView();
        });

        currentBookButton.setText(currentBook.getLongName() + " " + currentChapter);

        VerseBibleRepository verseBibleRepository = new VerseBibleRepository(getApplicationContext());
        List<Verse> verseList = verseBibleRepository.findVerses(currentBook.getBookNumber(), currentChapter);
        loadVersesOnActivity(verseList);

        FloatingActionButton fabNext = findViewById(R.id.floatingActionButtonNext);
        fabNext.setOnClickListener((v) -> {
            loadNext(currentBook.getBookNumber(), currentChapter);
        });

        FloatingActionButton fabPrevious = findViewById(R.id.floatingActionButtonPrevious);
        fabPrevious.setOnClickListener((v) -> {
            loadPrevious(currentBook.getBookNumber(), currentChapter);
        });

        // Verse numbers start at 1 and adapter positions at 0, so verse 5 scrolls to position 4;
        // this relies on the chapter list starting at verse 1 with no gaps.
        if (verseToFocus != null)
            recyclerMain.scrollToPosition(verseToFocus.getVerse() - 1);

        // Stores the chapter shown so that a later launch without extras resumes here.
        Utils.savePreference("CURRENT_CHAPTER_NUMBER", currentChapter.toString(), MainActivity.this);
        Utils.savePreference("CURRENT_BOOK_ID", currentBook.getBookNumber().toString(), MainActivity.this);

        loadBanner();
    }

    @Override
    protected void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        if (adView != null)
            adView.destroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (adView != null)
            adView.resume();
    }

    /**
     * A stored chapter string such as "12" becomes 12; with nothing stored (null) the reader
     * starts at chapter 1.
     */
    private void loadCurrentChapter() {
        String chapterNum = Utils.getPreference("CURRENT_CHAPTER_NUMBER", MainActivity.this);
        if (chapterNum != null) {
            currentChapter = Integer.parseInt(chapterNum);
        } else {
            currentChapter = 1;
        }
    }

    /**
     * Looks up the stored book number; if none is stored or the lookup gives null, falls back to
     * getFirstBook.
     */
    private void loadCurrentBook() {
        String bookId = Utils.getPreference("CURRENT_BOOK_ID", MainActivity.this);
        if (bookId != null) {
            BookRepository bookRepository = new BookRepository(MainActivity.this);
            currentBook = bookRepository.getBookByBookNumber(Integer.valueOf(bookId));
        }

        if (currentBook == null) {
            currentBook = getFirstBook();
        }
    }

    private Book getFirstBook() {
        BookRepository bookRepository = new BookRepository(getApplicationContext());
        // Book numbers here step by 10 (loadNext adds 10, loadPrevious subtracts 10); 10 is the
        // fixed starting book.
        return bookRepository.getBookByBookNumber(10);
    }

    private void loadVersesOnActivity(List<Verse> verses) {
        // A new adapter is built for every chapter load, so the selection flags and scroll
        // position come from the fresh verse list.
        verseAdapter = new VerseAdapter(verses, MainActivity.this, getApplicationContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerMain.setLayoutManager(linearLayoutManager);
        // Keeps up to 180 off-screen rows bound, so scrolling back within a chapter does not
        // rebind them.
        recyclerMain.setItemViewCacheSize(180);
        recyclerMain.setAdapter(verseAdapter);
        recyclerMain.addOnItemTouchListener(getVerseTouchListener());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Known items start their activity and then fall through to the superclass call; any other
        // item id returns true straight away, marking it handled.
        switch (item.getItemId()) {
            case R.id.action_studies:
                Intent studies = new Intent(MainActivity.this, StudiesActivity.class);
                startActivity(studies);
                break;
            case R.id.action_about:
                Intent about = new Intent(MainActivity.this, AboutActivity.class);
                startActivity(about);
                break;
            default:
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The click handler reads verseAdapter when the tap happens, so it acts on the list of the
     * chapter shown at that moment.
     */
    private RecyclerItemClickListener getVerseTouchListener() {
        return new RecyclerItemClickListener(getApplicationContext(), recyclerMain, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(android.view.View view, int position) {
                List<Verse> verseList = verseAdapter.getVerseList();
                // Keeps the selection single: the tapped verse toggles and every other verse is
                // cleared. Tapping position 2 twice selects it and then deselects it.
                for (int i = 0; i < verseList.size(); i++) {
                    Verse verseObj = verseList.get(i);
                    if (i == position) {
                        verseObj.setSelected(!verseObj.isSelected());
                    } else {
                        verseObj.setSelected(false);
                    }
                }
                // Called whether the tap selected or deselected the verse; openVerseDataActivity
                // decides whether anything opens.
                openVerseDataActivity(verseList.get(position));
            }

            @Override
            public void onItemClick(AdapterView<?> parent, android.view.View view, int position, long id) {

            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        });
    }

    private void openVerseDataActivity(Verse v) {
        // Only verses whose marker equals 1 open the metadata screen, with the verse and current
        // book as extras; a tap on any other verse only changes selection.
        if (v.getContainMarker().equals(1)) {
            Intent intent = new Intent(getApplicationContext(), VerseMetadataActivity.class);
            intent.putExtra("SELECTED_VERSE", v);
            intent.putExtra("SELECTED_BOOK", currentBook);
            startActivity(intent);
        }
    }

    /**
     * Tries the next chapter of the same book; an empty result is taken as the end of the book, so
     * it moves to book number plus 10, chapter 1. For book 20 chapter 7, if chapter 8 returns no
     * verses, book 30 chapter 1 is loaded. Preferences and the button label are rebuilt from
     * currentBook and currentChapter afterwards.
     */
    private void loadNext(int bookNumber, int chapterNumb) {
        int nextChapter = chapterNumb + 1;
        VerseBibleRepository verseBibleRepository = new VerseBibleRepository(getApplicationContext());
        List<Verse> newVerseList = verseBibleRepository.findVerses(bookNumber, nextChapter);
        BookRepository bookRepository = new BookRepository(getApplicationContext());

        if (newVerseList != null && newVerseList.size() <= 0) {
            int nextBook = bookNumber + 10;
            Book newCurrent = bookRepository.getBookByBookNumber(nextBook);
            // The book switch happens only when the lookup yields a book number; otherwise book
            // and chapter stay as they were.
            if (newCurrent.getBookNumber() != null) {
                newVerseList = verseBibleRepository.findVerses(newCurrent.getBookNumber(), 1);
                currentBook = newCurrent;
                currentChapter = 1;
            }
        } else {
            currentChapter = nextChapter;
        }

        // The list is replaced only when there are verses to show, so an unsuccessful move leaves
        // the current chapter on screen.
        if (newVerseList != null && newVerseList.size() > 0) {
            loadVersesOnActivity(newVerseList);
        }

        Utils.savePreference("CURRENT_CHAPTER_NUMBER", currentChapter.toString(), MainActivity.this);
        Utils.savePreference("CURRENT_BOOK_ID", currentBook.getBookNumber().toString(), MainActivity.this);
        currentBookButton.setText(currentBook.getLongName() + " " + currentChapter);
    }

    /**
     * Mirror of loadNext: an empty previous chapter (chapter 1 asks for chapter 0) moves to book
     * number minus 10 and opens that book's highest chapter from getMaxChapterByBookNumber. Book
     * 30 chapter 1 goes to book 20 at its last chapter.
     */
    private void loadPrevious(int bookNumber, int chapterNumb) {
        int previousChapter = chapterNumb - 1;
        VerseBibleRepository verseBibleRepository = new VerseBibleRepository(getApplicationContext());
        List<Verse> newVerseList = verseBibleRepository.findVerses(bookNumber, previousChapter);
        BookRepository bookRepository = new BookRepository(getApplicationContext());

        if (newVerseList != null && newVerseList.size() <= 0) {
            int previousBook = bookNumber - 10;
            Book newCurrent = bookRepository.getBookByBookNumber(previousBook);
            if (newCurrent.getBookNumber() != null) {
                Integer lastChapter = verseBibleRepository.getMaxChapterByBookNumber(newCurrent.getBookNumber());
                newVerseList = verseBibleRepository.findVerses(newCurrent.getBookNumber(), lastChapter);
                currentBook = newCurrent;
                currentChapter = lastChapter;
            }
        } else {
            currentChapter = previousChapter;
        }

        if (newVerseList != null && newVerseList.size() > 0) {
            loadVersesOnActivity(newVerseList);
        }

        currentBookButton.setText(currentBook.getLongName() + " " + currentChapter);
        Utils.savePreference("CURRENT_CHAPTER_NUMBER", currentChapter.toString(), MainActivity.this);
        Utils.savePreference("CURRENT_BOOK_ID", currentBook.getBookNumber().toString(), MainActivity.this);
    }

    public void openSelectionView() {
        Intent intent = new Intent(getApplicationContext(), SelectionActivity.class);
        startActivity(intent);
    }

    private void openSearchActivity() {
        Intent intent = new Intent(MainActivity.this, SearchActivity.class);
        startActivity(intent);
    }

    /**
     * Builds the text size and theme dialog; theme is the stored theme string, "2" meaning dark.
     * The "Concluir" button only dismisses, since the slider and radio buttons take effect as they
     * change.
     */
    public void openPopUp(String theme) {
        View viewPopup = LayoutInflater.from(MainActivity.this).inflate(R.layout.text_size_popup, null);

        AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this)
                .setIcon(R.drawable.ic_baseline_keyboard_arrow_down_24)
                .setView(viewPopup)
                .setCancelable(true)
                .setPositiveButton("Concluir", (dialog, which) -> {
                }).create();

        // Set before show() so the dialog window opens anchored to the bottom of the screen.
        alertDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        IndicatorSeekBar textSizeSeekBar = viewPopup.findViewById(R.id.seekbarTextSize);
        // The slider starts at the stored TEXT_SIZE, which must already hold an integer string
        // here.
        textSizeSeekBar.setProgress(Integer.parseInt(Utils.getPreference("TEXT_SIZE", MainActivity.this)));
        textSizeSeekBar.setOnSeekChangeListener(getOnSeekChangeListenerTextSize());

        RadioButton radioButtonLight = viewPopup.findViewById(R.id.radioButtonLight);
        radioButtonLight.setOnClickListener((v) -> {
            defineLightTheme();
        });

        RadioButton radioButtonDark = viewPopup.findViewById(R.id.radioButtonDark);
        radioButtonDark.setOnClickListener((v) -> {
            defineDarkTheme();
        });

        // setChecked does not fire the click listeners, so marking the current theme here does not
        // re-save it.
        if (Integer.parseInt(theme) == 2) {
            radioButtonDark.setChecked(true);
        } else {
            radioButtonLight.setChecked(true);
        }

        alertDialog.show();
        // The positive button is fetched after show(), once the dialog has built it; its text is
        // black, or white on the dark theme.
        Button btConfirm = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        btConfirm.setTextColor(Color.BLACK);
        if (Integer.parseInt(theme) == 2) {
            btConfirm.setTextColor(Color.WHITE);
        }
    }

    /**
     * Acts only when switching from dark (2) to light; picking the current theme does nothing. The
     * flag is saved after applyCurrentTheme, so this instance does not reopen the popup, while the
     * activity recreated by the night mode change reads YES and does.
     */
    private void defineLightTheme() {
        int currentTheme = Integer.parseInt(Utils.getPreference("THEME", MainActivity.this));
        if (currentTheme == 2) {
            Utils.savePreference("THEME", String.valueOf(1), MainActivity.this);
            applyCurrentTheme();
            Utils.savePreference("KEEP_TEXT_SIZE_POPUP_OPEN", "YES", MainActivity.this);
        }
    }

    /**
     * Same as defineLightTheme in the other direction, from light (1) to dark (2).
     */
    private void defineDarkTheme() {
        int currentTheme = Integer.parseInt(Utils.getPreference("THEME", MainActivity.this));
        if (currentTheme == 1) {
            Utils.savePreference("THEME", String.valueOf(2), MainActivity.this);
            applyCurrentTheme();
            Utils.savePreference("KEEP_TEXT_SIZE_POPUP_OPEN", "YES", MainActivity.this);
        }
    }

    /**
     * Stores "1" as the default when nothing is stored, applies night mode for "2" and day mode
     * for any other value, and returns the string for the popup. When the keep-open flag is YES it
     * reopens the popup and resets the flag to NO, so the reopening happens once per theme switch.
     */
    private String applyCurrentTheme() {
        String currentTheme = Utils.getPreference("THEME", MainActivity.this);
        if (currentTheme == null) {
            currentTheme = String.valueOf(1);
            Utils.savePreference("THEME", currentTheme, MainActivity.this);
        }

        if (Integer.parseInt(currentTheme) == 2) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        String keepOpen = Utils.getPreference("KEEP_TEXT_SIZE_POPUP_OPEN", MainActivity.this);
        if ("YES".equals(keepOpen)) {
            openPopUp(currentTheme);
            Utils.savePreference("KEEP_TEXT_SIZE_POPUP_OPEN", "NO", MainActivity.this);
        }

        return currentTheme;
    }

    private OnSeekChangeListener getOnSeekChangeListenerTextSize() {
        return new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Every slider step goes to changeTextSize, which ignores values outside 15 to 30.
                changeTextSize(seekParams.progress);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        };
    }

    public void changeTextSize(int size) {
        // Only sizes 15 to 30 are stored; 14 or 31 leave the preference unchanged.
        // notifyDataSetChanged then rebinds the rows after a stored change.
        if (size >= 15 && size <= 30) {
            Utils.savePreference("TEXT_SIZE", String.valueOf(size), MainActivity.this);
            verseAdapter.notifyDataSetChanged();
        }
    }

    private void loadBanner() {
        adContainerView = findViewById(R.id.adView);
        // The ad view is created in code and placed in the layout container, then given its unit
        // id and adaptive size before loadAd.
        adView = new AdView(MainActivity.this);
        adContainerView.addView(adView);
        adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // Set the adaptive ad size on the ad view.
        adView.setAdSize(adSize);
        // Start loading the ad in the background.
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        // Determine the screen width to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Width in density-independent pixels: 1080 px at density 3.0 gives 360 dp, from which the
        // adaptive banner size is taken.
        int adWidth = (int) (widthPixels / density);

        // Get adaptive ad size and return for setting on the ad view.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }
}
