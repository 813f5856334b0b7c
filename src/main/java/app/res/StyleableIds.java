/*
 * Holds int arrays of identifier values, plus int constants that name positions inside those
 * arrays, with no behavior of its own. Each index constant's name prefix matches one array, and
 * its value is a valid position in that array: imageIndex28, for example, selects the last entry
 * of the 29-entry imageIds. Every array is in ascending numeric order. Some values appear in more
 * than one array, usually at different positions, so an index is only meaningful for its own
 * array.
 */
package app.res;

public final class StyleableIds {
  /**
   * 29 entries at positions 0 to 28. The drawableIndex constants name a subset of them:
   * drawableIndex7 selects the eighth entry, 0x7f020062, and drawableIndex28 selects the last,
   * 0x7f02015d.
   */
  public static final int[] drawableIds = {
      0x7f02002b, 0x7f02002c, 0x7f02002d, 0x7f02005e, 0x7f02005f, 0x7f020060, 0x7f020061, 0x7f020062,
      0x7f020063, 0x7f02006a, 0x7f02006e, 0x7f02006f, 0x7f02007a, 0x7f02008c, 0x7f02008d, 0x7f020091,
      0x7f020092, 0x7f020093, 0x7f020096, 0x7f02009c, 0x7f0200e9, 0x7f0200f2, 0x7f0200ff, 0x7f020103,
      0x7f020104, 0x7f020127, 0x7f02012a, 0x7f020153, 0x7f02015d
  };

  /**
   * Single entry, read through themeAttrsIndex0. The same value is also the first entry of
   * viewStubIds.
   */
  public static final int[] themeAttrs = {
      0x010100b3
  };

  /**
   * Single entry, read through themeAttrsExtraIndex0.
   */
  public static final int[] themeAttrsExtra = {
      0x0101013f
  };

  /**
   * Zero-length array. Any indexed read throws ArrayIndexOutOfBoundsException, so only its length
   * or an empty loop over it is usable, and no index constant refers to it.
   */
  public static final int[] emptyIds = {
  };

  /**
   * Six entries. Its first two and last two values are also the first two and last two of
   * drawableIds. Positions 0, 2, 3, 4 and 5 have index constants: buttonDrawableIndex4 selects
   * 0x7f02012a.
   */
  public static final int[] buttonDrawableIds = {
      0x7f02002b, 0x7f02002c, 0x7f02004b, 0x7f02008c, 0x7f02012a, 0x7f02015d
  };

  /**
   * Two entries, and no index constant names either position.
   */
  public static final int[] iconIds = {
      0x7f02007e, 0x7f020097
  };

  /**
   * Six entries, each named by frameIndex0 to frameIndex5. frameIndex0 selects 0x010100f2, which
   * is also the middle entry of spacerIds.
   */
  public static final int[] frameIds = {
      0x010100f2, 0x7f020042, 0x7f0200e0, 0x7f0200e1, 0x7f0200ef, 0x7f020118
  };

  /**
   * Two entries. Only position 1 is named, and switchIndex1 selects 0x7f02011e.
   */
  public static final int[] switchIds = {
      0x01010119, 0x7f02011e
  };

  /**
   * Four entries, each named by textIndex0 to textIndex3. The first value is also the third entry
   * of windowIds.
   */
  public static final int[] textIds = {
      0x01010142, 0x7f020150, 0x7f020151, 0x7f020152
  };

  /**
   * Seven entries, each named by toolbarIndex0 to toolbarIndex6. Its first value is shared with
   * tabIds.
   */
  public static final int[] toolbarIds = {
      0x01010034, 0x0101016d, 0x0101016e, 0x0101016f, 0x01010170, 0x01010392, 0x01010393
  };

  /**
   * Two entries without index constants. The first matches toolbarIds[0], and the last matches the
   * last entry of drawerIds.
   */
  public static final int[] tabIds = {
      0x01010034, 0x7f020140
  };

  /**
   * 115 entries, laid out eight per row, so position = 8 × row + column. layoutParamIndex78 falls
   * in row 9, column 6, which is 0x7f0200f6. layoutParamIndex105 to layoutParamIndex114 name the
   * last ten entries, 0x7f020166 through 0x7f02016f. Inserting or removing a value before those
   * positions would shift them all.
   */
  public static final int[] layoutParamIds = {
      0x01010057, 0x010100ae, 0x7f020000, 0x7f020001, 0x7f020002, 0x7f020003, 0x7f020004, 0x7f020005,
      0x7f020006, 0x7f020007, 0x7f020008, 0x7f020009, 0x7f02000a, 0x7f02000b, 0x7f02000c, 0x7f02000e,
      0x7f02000f, 0x7f020010, 0x7f020011, 0x7f020012, 0x7f020013, 0x7f020014, 0x7f020015, 0x7f020016,
      0x7f020017, 0x7f020018, 0x7f020019, 0x7f02001a, 0x7f02001b, 0x7f02001c, 0x7f02001d, 0x7f02001e,
      0x7f020021, 0x7f020022, 0x7f020023, 0x7f020024, 0x7f020025, 0x7f02002a, 0x7f020039, 0x7f02003c,
      0x7f02003d, 0x7f02003e, 0x7f02003f, 0x7f020040, 0x7f020043, 0x7f020044, 0x7f020048, 0x7f020049,
      0x7f020051, 0x7f020052, 0x7f020053, 0x7f020054, 0x7f020055, 0x7f020056, 0x7f020057, 0x7f020058,
      0x7f020059, 0x7f020065, 0x7f02006c, 0x7f02006d, 0x7f020070, 0x7f020072, 0x7f020075, 0x7f020076,
      0x7f020077, 0x7f020078, 0x7f020079, 0x7f020091, 0x7f020095, 0x7f0200de, 0x7f0200df, 0x7f0200e2,
      0x7f0200e3, 0x7f0200e4, 0x7f0200e5, 0x7f0200e6, 0x7f0200e7, 0x7f0200e8, 0x7f0200f6, 0x7f0200f7,
      0x7f0200f8, 0x7f0200fe, 0x7f020100, 0x7f020107, 0x7f020108, 0x7f020109, 0x7f02010a, 0x7f020111,
      0x7f020112, 0x7f020113, 0x7f020114, 0x7f02011b, 0x7f02011c, 0x7f02012e, 0x7f020141, 0x7f020142,
      0x7f020143, 0x7f020144, 0x7f020145, 0x7f020146, 0x7f020147, 0x7f020148, 0x7f02014a, 0x7f02015f,
      0x7f020160, 0x7f020166, 0x7f020167, 0x7f020168, 0x7f020169, 0x7f02016a, 0x7f02016b, 0x7f02016c,
      0x7f02016d, 0x7f02016e, 0x7f02016f
  };

  /**
   * Single entry, read through pointerIndex0.
   */
  public static final int[] pointerIds = {
      0x7f020026
  };

  /**
   * Three entries, each named by spinnerIndex0 to spinnerIndex2.
   */
  public static final int[] spinnerIds = {
      0x010101a5, 0x0101031f, 0x7f020027
  };

  /**
   * Three entries, each named by seekBarIndex0 to seekBarIndex2.
   */
  public static final int[] seekBarIds = {
      0x01010107, 0x7f020045, 0x7f020046
  };

  /**
   * Eight entries, and no index constant names any of them.
   */
  public static final int[] compatIds = {
      0x7f020028, 0x7f020029, 0x7f020030, 0x7f020050, 0x7f020073, 0x7f020089, 0x7f02011a, 0x7f02014c
  };

  /**
   * Nine entries, each named by actionIndex0 to actionIndex8. actionIndex5 selects 0x7f02006f,
   * which sits at position 11 in drawableIds. The same value therefore needs different indices in
   * the two arrays.
   */
  public static final int[] actionIds = {
      0x010100af, 0x010100c4, 0x01010126, 0x01010127, 0x01010128, 0x7f02006f, 0x7f020071, 0x7f0200ed,
      0x7f020116
  };

  /**
   * Four entries. Only positions 0 and 3 have index constants, and viewStubIndex3 selects
   * 0x01010181.
   */
  public static final int[] viewStubIds = {
      0x010100b3, 0x010100f4, 0x010100f5, 0x01010181
  };

  /**
   * Two entries, both named by gridIndex0 and gridIndex1.
   */
  public static final int[] gridIds = {
      0x010102ac, 0x010102ad
  };

  /**
   * Six entries, named by listIndex0 to listIndex5. Its first five values also occur in menuIds,
   * but one step later. For example, listIndex1 selects 0x010100d0, which is menuIds[2], not
   * menuIds[1].
   */
  public static final int[] listIds = {
      0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0
  };

  /**
   * Seventeen entries, each named by menuIndex0 to menuIndex16, the last selecting 0x7f020115.
   */
  public static final int[] menuIds = {
      0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de, 0x010101df, 0x010101e1,
      0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5, 0x0101026f, 0x7f02000d, 0x7f02001f, 0x7f020020,
      0x7f020115
  };

  /**
   * Nine entries. Only positions 1, 5, 7 and 8 are named, and checkIndex8 selects the last value,
   * 0x7f020125.
   */
  public static final int[] checkIds = {
      0x010100ae, 0x0101012c, 0x0101012d, 0x0101012e, 0x0101012f, 0x01010130, 0x01010131, 0x7f020101,
      0x7f020125
  };

  /**
   * Three entries, with positions 0 and 2 named. The first value also appears as
   * textAppearanceIds[1].
   */
  public static final int[] progressIds = {
      0x01010176, 0x010102c9, 0x7f0200f3
  };

  /**
   * Single entry, with no index constant.
   */
  public static final int[] ratingIds = {
      0x7f020120
  };

  /**
   * Seventeen entries, and no index constant names any of them.
   */
  public static final int[] searchIds = {
      0x010100da, 0x0101011f, 0x01010220, 0x01010264, 0x7f02004a, 0x7f02005a, 0x7f02006b, 0x7f02008a,
      0x7f020094, 0x7f0200a0, 0x7f020105, 0x7f020106, 0x7f02010f, 0x7f020110, 0x7f020126, 0x7f02012b,
      0x7f020165
  };

  /**
   * Five entries, each named by textAppearanceIndex0 to textAppearanceIndex4. The last value,
   * 0x7f0200ff, also appears in drawableIds and imageIds.
   */
  public static final int[] textAppearanceIds = {
      0x010100b2, 0x01010176, 0x0101017b, 0x01010262, 0x7f0200ff
  };

  /**
   * Fourteen entries, and no index constant names any of them.
   */
  public static final int[] windowIds = {
      0x01010124, 0x01010125, 0x01010142, 0x7f020117, 0x7f02011d, 0x7f02012c, 0x7f02012d, 0x7f02012f,
      0x7f02014d, 0x7f02014e, 0x7f02014f, 0x7f020161, 0x7f020162, 0x7f020163
  };

  /**
   * Nine entries. Only positions 0, 3 and 8 are named: drawerIndex3 selects 0x01010098, and
   * drawerIndex8 selects 0x7f020140.
   */
  public static final int[] drawerIds = {
      0x01010095, 0x01010096, 0x01010097, 0x01010098, 0x01010161, 0x01010162, 0x01010163, 0x01010164,
      0x7f020140
  };

  /**
   * 29 entries. Every position except 1 has an index constant: imageIndex2 selects 0x7f020041, and
   * imageIndex28 selects 0x7f02015c.
   */
  public static final int[] imageIds = {
      0x010100af, 0x01010140, 0x7f020041, 0x7f02004c, 0x7f02004d, 0x7f02005e, 0x7f02005f, 0x7f020060,
      0x7f020061, 0x7f020062, 0x7f020063, 0x7f0200e9, 0x7f0200ea, 0x7f0200ec, 0x7f0200f0, 0x7f0200f1,
      0x7f0200ff, 0x7f020127, 0x7f020128, 0x7f020129, 0x7f020153, 0x7f020155, 0x7f020156, 0x7f020157,
      0x7f020158, 0x7f020159, 0x7f02015a, 0x7f02015b, 0x7f02015c
  };

  /**
   * Five entries. Only the ends are named, with fontIndex4 selecting 0x7f02014b.
   */
  public static final int[] fontIds = {
      0x01010000, 0x010100da, 0x7f0200f4, 0x7f0200f5, 0x7f02014b
  };

  /**
   * Three entries, each named by pagerIndex0 to pagerIndex2.
   */
  public static final int[] pagerIds = {
      0x010100d4, 0x7f02002e, 0x7f02002f
  };

  /**
   * Three entries, each named by spacerIndex0 to spacerIndex2.
   */
  public static final int[] spacerIds = {
      0x010100d0, 0x010100f2, 0x010100f3
  };

  /**
   * From here on, each constant is a zero-based position within the array its prefix names. The
   * constants are interleaved across arrays rather than grouped, so search by prefix when changing
   * one array. Because they are compile-time constants, Java inlines them into every class that
   * reads them, and those classes must be recompiled whenever a value changes.
   */
  public static final int buttonDrawableIndex2 = 2;
  public static final int buttonDrawableIndex3 = 3;
  public static final int textAppearanceIndex0 = 0;
  public static final int buttonDrawableIndex4 = 4;
  public static final int actionIndex0 = 0;
  public static final int textAppearanceIndex1 = 1;
  public static final int buttonDrawableIndex5 = 5;
  public static final int actionIndex1 = 1;
  public static final int textAppearanceIndex2 = 2;
  public static final int actionIndex2 = 2;
  public static final int textAppearanceIndex3 = 3;
  public static final int actionIndex3 = 3;
  public static final int textAppearanceIndex4 = 4;
  public static final int frameIndex0 = 0;
  public static final int actionIndex4 = 4;
  public static final int frameIndex1 = 1;
  public static final int actionIndex5 = 5;
  public static final int frameIndex2 = 2;
  public static final int actionIndex6 = 6;
  public static final int drawerIndex0 = 0;
  public static final int frameIndex3 = 3;
  public static final int actionIndex7 = 7;
  public static final int drawerIndex3 = 3;
  public static final int frameIndex4 = 4;
  public static final int actionIndex8 = 8;
  public static final int drawerIndex8 = 8;
  public static final int frameIndex5 = 5;
  public static final int viewStubIndex0 = 0;
  public static final int imageIndex0 = 0;
  public static final int switchIndex1 = 1;
  public static final int viewStubIndex3 = 3;
  public static final int imageIndex2 = 2;
  public static final int imageIndex3 = 3;
  public static final int textIndex0 = 0;
  public static final int gridIndex0 = 0;
  public static final int imageIndex4 = 4;
  public static final int textIndex1 = 1;
  public static final int gridIndex1 = 1;
  public static final int imageIndex5 = 5;
  public static final int textIndex2 = 2;
  public static final int imageIndex6 = 6;
  public static final int textIndex3 = 3;
  public static final int listIndex0 = 0;
  public static final int imageIndex7 = 7;
  public static final int listIndex1 = 1;
  public static final int imageIndex8 = 8;
  public static final int toolbarIndex0 = 0;
  public static final int listIndex2 = 2;
  public static final int imageIndex9 = 9;
  public static final int toolbarIndex1 = 1;
  public static final int listIndex3 = 3;
  public static final int imageIndex10 = 10;
  public static final int toolbarIndex2 = 2;
  public static final int listIndex4 = 4;
  public static final int imageIndex11 = 11;
  public static final int toolbarIndex3 = 3;
  public static final int listIndex5 = 5;
  public static final int imageIndex12 = 12;
  public static final int toolbarIndex4 = 4;
  public static final int imageIndex13 = 13;
  public static final int toolbarIndex5 = 5;
  public static final int menuIndex0 = 0;
  public static final int imageIndex14 = 14;
  public static final int toolbarIndex6 = 6;
  public static final int menuIndex1 = 1;
  public static final int imageIndex15 = 15;
  public static final int drawableIndex0 = 0;
  public static final int menuIndex2 = 2;
  public static final int imageIndex16 = 16;
  public static final int drawableIndex1 = 1;
  public static final int menuIndex3 = 3;
  public static final int imageIndex17 = 17;
  public static final int drawableIndex2 = 2;
  public static final int layoutParamIndex0 = 0;
  public static final int menuIndex4 = 4;
  public static final int imageIndex18 = 18;
  public static final int drawableIndex3 = 3;
  public static final int layoutParamIndex1 = 1;
  public static final int menuIndex5 = 5;
  public static final int imageIndex19 = 19;
  public static final int drawableIndex7 = 7;
  /**
   * Selects the 79th entry of layoutParamIds, 0x7f0200f6, which sits far from the other named
   * layoutParamIds positions.
   */
  public static final int layoutParamIndex78 = 78;
  public static final int menuIndex6 = 6;
  public static final int imageIndex20 = 20;
  public static final int drawableIndex9 = 9;
  public static final int layoutParamIndex105 = 105;
  public static final int menuIndex7 = 7;
  public static final int imageIndex21 = 21;
  public static final int drawableIndex10 = 10;
  public static final int layoutParamIndex106 = 106;
  public static final int menuIndex8 = 8;
  public static final int imageIndex22 = 22;
  public static final int drawableIndex12 = 12;
  public static final int layoutParamIndex107 = 107;
  public static final int menuIndex9 = 9;
  public static final int imageIndex23 = 23;
  public static final int drawableIndex13 = 13;
  public static final int layoutParamIndex108 = 108;
  public static final int menuIndex10 = 10;
  public static final int imageIndex24 = 24;
  public static final int drawableIndex14 = 14;
  public static final int layoutParamIndex109 = 109;
  public static final int menuIndex11 = 11;
  public static final int imageIndex25 = 25;
  public static final int drawableIndex15 = 15;
  public static final int layoutParamIndex110 = 110;
  public static final int menuIndex12 = 12;
  public static final int imageIndex26 = 26;
  public static final int drawableIndex17 = 17;
  public static final int layoutParamIndex111 = 111;
  public static final int menuIndex13 = 13;
  public static final int imageIndex27 = 27;
  public static final int drawableIndex20 = 20;
  public static final int layoutParamIndex112 = 112;
  public static final int menuIndex14 = 14;
  public static final int imageIndex28 = 28;
  public static final int drawableIndex22 = 22;
  public static final int layoutParamIndex113 = 113;
  public static final int menuIndex15 = 15;
  public static final int drawableIndex25 = 25;
  public static final int layoutParamIndex114 = 114;
  public static final int menuIndex16 = 16;
  public static final int fontIndex0 = 0;
  public static final int drawableIndex26 = 26;
  public static final int fontIndex4 = 4;
  public static final int drawableIndex27 = 27;
  public static final int pointerIndex0 = 0;
  public static final int checkIndex1 = 1;
  public static final int drawableIndex28 = 28;
  public static final int checkIndex5 = 5;
  public static final int pagerIndex0 = 0;
  public static final int spinnerIndex0 = 0;
  public static final int checkIndex7 = 7;
  public static final int pagerIndex1 = 1;
  public static final int themeAttrsIndex0 = 0;
  public static final int spinnerIndex1 = 1;
  public static final int checkIndex8 = 8;
  public static final int pagerIndex2 = 2;
  public static final int spinnerIndex2 = 2;
  /**
   * Always 0, because themeAttrsExtra holds a single entry.
   */
  public static final int themeAttrsExtraIndex0 = 0;
  public static final int progressIndex0 = 0;
  public static final int spacerIndex0 = 0;
  public static final int seekBarIndex0 = 0;
  public static final int progressIndex2 = 2;
  public static final int spacerIndex1 = 1;
  public static final int seekBarIndex1 = 1;
  public static final int spacerIndex2 = 2;
  /**
   * Selects 0x7f02002b, the same value that drawableIndex0 selects in drawableIds.
   */
  public static final int buttonDrawableIndex0 = 0;
  public static final int seekBarIndex2 = 2;
}
