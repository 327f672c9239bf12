package com.rendavel.freecomentriobblico;

/* AUTO-GENERATED FILE.  DO NOT MODIFY. */

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static final int blackWhiteColor = 0x7f03006b;
    public static final int colorReference = 0x7f0300f3;
    public static final int colorSearchBooks = 0x7f0300f5;
    public static final int fabColor = 0x7f030196;
    public static final int textColor = 0x7f03043b;
  }

  public static final class color {
    private color() {}

    public static final int backgroundDarkColor = 0x7f05001d;
    public static final int black = 0x7f050022;
    public static final int chip_color = 0x7f050034;
    public static final int colorReferenceDark = 0x7f050035;
    public static final int colorReferenceLight = 0x7f050036;
    public static final int colorSearchBooksDark = 0x7f050037;
    public static final int colorSearchBooksLight = 0x7f050038;
    public static final int darkThemeColor = 0x7f050044;
    public static final int dark_radio_button_color = 0x7f050045;
    public static final int fabDarkTheme = 0x7f050072;
    public static final int fabLightTheme = 0x7f050073;
    public static final int gray = 0x7f050076;
    public static final int lightGray = 0x7f05007b;
    public static final int lightThemeColor = 0x7f05007c;
    public static final int ligth_radio_button_color = 0x7f05007d;
    public static final int noteVerses = 0x7f0500d3;
    public static final int purple_200 = 0x7f0500e0;
    public static final int purple_500 = 0x7f0500e1;
    public static final int purple_700 = 0x7f0500e2;
    public static final int red = 0x7f0500e4;
    public static final int statusBarDarkColor = 0x7f0500eb;
    public static final int teal_200 = 0x7f0500f2;
    public static final int teal_700 = 0x7f0500f3;
    public static final int textColor = 0x7f0500f6;
    public static final int textColorDarkTheme = 0x7f0500f7;
    public static final int verNumberColor = 0x7f0500fa;
    public static final int verNumberColorDarkTheme = 0x7f0500fb;
    public static final int verseMetaData = 0x7f0500fc;
    public static final int white = 0x7f0500fd;
  }

  public static final class dimen {
    private dimen() {}

    public static final int fab_margin = 0x7f060093;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ic_baseline_add_24 = 0x7f07007d;
    public static final int ic_baseline_check_24 = 0x7f07007e;
    public static final int ic_baseline_dark_mode_24 = 0x7f07007f;
    public static final int ic_baseline_drag_handle_32 = 0x7f070080;
    public static final int ic_baseline_edit_note_24 = 0x7f070081;
    public static final int ic_baseline_keyboard_arrow_down_24 = 0x7f070082;
    public static final int ic_baseline_keyboard_arrow_left_24 = 0x7f070083;
    public static final int ic_baseline_keyboard_double_arrow_right_24 = 0x7f070084;
    public static final int ic_baseline_navigate_next_24 = 0x7f070085;
    public static final int ic_baseline_search_24 = 0x7f070086;
    public static final int ic_baseline_search_32 = 0x7f070087;
    public static final int ic_baseline_text_fields_24 = 0x7f070088;
    public static final int ic_baseline_wb_sunny_24 = 0x7f070089;
    public static final int ic_launcher_background = 0x7f07008e;
    public static final int ic_launcher_foreground = 0x7f07008f;
  }

  public static final class id {
    private id() {}

    public static final int First2Fragment = 0x7f080005;
    public static final int FirstFragment = 0x7f080006;
    public static final int Second2Fragment = 0x7f08000e;
    public static final int SecondFragment = 0x7f08000f;
    public static final int aboutToolbar = 0x7f080012;
    public static final int action_First2Fragment_to_Second2Fragment = 0x7f080039;
    public static final int action_FirstFragment_to_SecondFragment = 0x7f08003a;
    public static final int action_Second2Fragment_to_First2Fragment = 0x7f08003b;
    public static final int action_SecondFragment_to_FirstFragment = 0x7f08003c;
    public static final int action_about = 0x7f08003d;
    public static final int action_studies = 0x7f08004e;
    public static final int adView = 0x7f080052;
    public static final int adViewMetadata = 0x7f080053;
    public static final int adViewMetadataStudy = 0x7f080054;
    public static final int adViewStudy = 0x7f080055;
    public static final int bookNameId = 0x7f080072;
    public static final int bottomSheetContainer = 0x7f080074;
    public static final int button = 0x7f080081;
    public static final int chapterId = 0x7f08008c;
    public static final int checkBox = 0x7f08008d;
    public static final int checkBoxNew = 0x7f08008e;
    public static final int checkBoxOld = 0x7f08008f;
    public static final int closeBottomSheet = 0x7f08009e;
    public static final int colapseBottomSheetImage = 0x7f0800a0;
    public static final int commentaryText = 0x7f0800a6;
    public static final int currentBookButtonId = 0x7f0800b1;
    public static final int data = 0x7f0800b7;
    public static final int divider = 0x7f0800cc;
    public static final int divider10 = 0x7f0800cd;
    public static final int divider11 = 0x7f0800ce;
    public static final int divider2 = 0x7f0800cf;
    public static final int divider3 = 0x7f0800d0;
    public static final int divider4 = 0x7f0800d1;
    public static final int divider5 = 0x7f0800d2;
    public static final int divider6 = 0x7f0800d3;
    public static final int divider7 = 0x7f0800d4;
    public static final int divider8 = 0x7f0800d5;
    public static final int divider9 = 0x7f0800d6;
    public static final int fabBook = 0x7f0800ee;
    public static final int fabChapter = 0x7f0800ef;
    public static final int fabVerse = 0x7f0800f0;
    public static final int fireSearch = 0x7f0800f6;
    public static final int floatingActionButtonNext = 0x7f0800fd;
    public static final int floatingActionButtonPrevious = 0x7f0800fe;
    public static final int imageSearch = 0x7f080119;
    public static final int imageTextSize = 0x7f08011a;
    public static final int imageView2 = 0x7f08011b;
    public static final int include = 0x7f08011d;
    public static final int inputTextFilter = 0x7f080122;
    public static final int inputTextFilterBooks = 0x7f080123;
    public static final int inputTextFilterWord = 0x7f080124;
    public static final int linearLayout = 0x7f080136;
    public static final int linearLayout2 = 0x7f080137;
    public static final int linearLayout3 = 0x7f080138;
    public static final int metadata = 0x7f080153;
    public static final int metadataVerse = 0x7f080154;
    public static final int nav_graph = 0x7f080178;
    public static final int nav_graph2 = 0x7f080179;
    public static final int persistente_bottom_sheet = 0x7f08019d;
    public static final int popupVerseContainer = 0x7f08019f;
    public static final int radioButtonDark = 0x7f0801a6;
    public static final int radioButtonLight = 0x7f0801a7;
    public static final int recyclerViewBook = 0x7f0801ab;
    public static final int recyclerViewChapters = 0x7f0801ac;
    public static final int recyclerViewMainVerses = 0x7f0801ad;
    public static final int recyclerViewResultFilter = 0x7f0801ae;
    public static final int recyclerViewStudies = 0x7f0801af;
    public static final int recyclerViewVerses = 0x7f0801b0;
    public static final int scrollView5 = 0x7f0801c6;
    public static final int scrollViewMetadata = 0x7f0801c7;
    public static final int searchMetadata = 0x7f0801c9;
    public static final int searchMetadataLayout = 0x7f0801ca;
    public static final int searchReference = 0x7f0801cb;
    public static final int searchText = 0x7f0801cc;
    public static final int seekbarTextSize = 0x7f0801d8;
    public static final int smartTabs = 0x7f0801e9;
    public static final int studyTitle = 0x7f080209;
    public static final int textHeaderMetadata = 0x7f080223;
    public static final int textInputLayout = 0x7f080224;
    public static final int textMetadataPopup = 0x7f080225;
    public static final int textPopUpVerse = 0x7f080226;
    public static final int textStudy = 0x7f08022a;
    public static final int textView2 = 0x7f08022c;
    public static final int textView4 = 0x7f08022d;
    public static final int textView5 = 0x7f08022e;
    public static final int textView6 = 0x7f08022f;
    public static final int textView7 = 0x7f080230;
    public static final int textView8 = 0x7f080231;
    public static final int textView9 = 0x7f080232;
    public static final int textViewBookChapterSelected = 0x7f080233;
    public static final int textViewBookSelected = 0x7f080234;
    public static final int tollbar = 0x7f080243;
    public static final int tollbarSearch = 0x7f080244;
    public static final int tollbarStudy = 0x7f080245;
    public static final int toolbar = 0x7f080246;
    public static final int verseBottomSheet = 0x7f080257;
    public static final int verseId = 0x7f080258;
    public static final int verseMetadataId = 0x7f080259;
    public static final int verseTextId = 0x7f08025a;
    public static final int viewPagerTab = 0x7f08025c;
    public static final int viewpager = 0x7f080262;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_about = 0x7f0b001c;
    public static final int activity_main = 0x7f0b001d;
    public static final int activity_search = 0x7f0b001e;
    public static final int activity_selection = 0x7f0b001f;
    public static final int activity_studies = 0x7f0b0020;
    public static final int activity_study_metadata = 0x7f0b0021;
    public static final int activity_verse_metadata = 0x7f0b0022;
    public static final int adapter_book = 0x7f0b0023;
    public static final int adapter_chapter = 0x7f0b0024;
    public static final int adapter_commentary = 0x7f0b0025;
    public static final int adapter_main_verse = 0x7f0b0026;
    public static final int adapter_search = 0x7f0b0027;
    public static final int adapter_study = 0x7f0b0028;
    public static final int adapter_verse = 0x7f0b0029;
    public static final int bottom_sheet = 0x7f0b002a;
    public static final int fragment_book = 0x7f0b0040;
    public static final int fragment_chapter = 0x7f0b0041;
    public static final int fragment_verse = 0x7f0b0042;
    public static final int metadata_popup = 0x7f0b0054;
    public static final int smarttab_books = 0x7f0b0094;
    public static final int text_size_popup = 0x7f0b00a0;
    public static final int tollbar = 0x7f0b00a6;
  }

  public static final class menu {
    private menu() {}

    public static final int menu_main = 0x7f0c0000;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0d0000;
    public static final int ic_launcher_background = 0x7f0d0001;
    public static final int ic_launcher_foreground = 0x7f0d0002;
  }

  public static final class navigation {
    private navigation() {}

    public static final int nav_graph = 0x7f0e0000;
    public static final int nav_graph2 = 0x7f0e0001;
  }

  public static final class string {
    private string() {}

    public static final int action_about = 0x7f10001b;
    public static final int action_studies = 0x7f10001c;
    public static final int app_name = 0x7f10001e;
    public static final int bible_version = 0x7f100020;
    public static final int first_fragment_label = 0x7f100040;
    public static final int hello_first_fragment = 0x7f100041;
    public static final int hello_second_fragment = 0x7f100042;
    public static final int next = 0x7f10007f;
    public static final int previous = 0x7f10008e;
    public static final int second_fragment_label = 0x7f100097;
    public static final int see_context = 0x7f100098;
    public static final int title_activity_about = 0x7f10009b;
    public static final int title_activity_selection = 0x7f10009c;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme_TextFloatLabelAppearance = 0x7f110009;
    public static final int App_ToolbarStyle = 0x7f110008;
    public static final int Theme_ComentárioBíblico = 0x7f1101c1;
    public static final int Theme_ComentárioBíblico_AppBarOverlay = 0x7f1101c2;
    public static final int Theme_ComentárioBíblico_NoActionBar = 0x7f1101c3;
    public static final int Theme_ComentárioBíblico_PopupOverlay = 0x7f1101c4;
    public static final int textInputLayout_GrayLabel = 0x7f1102fc;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] Theme = { 0x7f03006b, 0x7f0300f3, 0x7f0300f5, 0x7f030196, 0x7f03043b };
    public static final int Theme_blackWhiteColor = 0;
    public static final int Theme_colorReference = 1;
    public static final int Theme_colorSearchBooks = 2;
    public static final int Theme_fabColor = 3;
    public static final int Theme_textColor = 4;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f130000;
    public static final int data_extraction_rules = 0x7f130001;
  }
}
