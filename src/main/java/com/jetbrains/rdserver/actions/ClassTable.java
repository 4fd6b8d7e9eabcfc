package com.jetbrains.rdserver.actions;

public class ClassTable {
  private static final Object[] encodedStrings;

  private static final String[] decodedStrings;

  private static final String[] descriptors;

  // Decodes the entry selected by the combined key at most once, caches it and returns its index.
  private static int decodeString(long seed, long mask) {
    long v = seed ^ ((mask << 48) | mask);
    int idx = (int) (v >>> 46);
    if (decodedStrings[idx] != null) {
      return idx;
    }
    Object enc = encodedStrings[idx];
    if (!(enc instanceof String)) {
      return idx;
    }
    int shift;
    switch ((int) (v >>> 42 & 63)) {
      case 0 -> shift = 52;
      case 1 -> shift = 14;
      case 2 -> shift = 58;
      case 3 -> shift = 20;
      case 4 -> shift = 32;
      case 5 -> shift = 11;
      case 6 -> shift = 37;
      case 7 -> shift = 23;
      case 8 -> shift = 9;
      case 9 -> shift = 25;
      case 10 -> shift = 40;
      case 11 -> shift = 13;
      case 12 -> shift = 47;
      case 13 -> shift = 22;
      case 14 -> shift = 6;
      case 15 -> shift = 8;
      case 16 -> shift = 57;
      case 17 -> shift = 2;
      case 18 -> shift = 41;
      case 19 -> shift = 30;
      case 20 -> shift = 43;
      case 21 -> shift = 46;
      case 22 -> shift = 0;
      case 23 -> shift = 28;
      case 24 -> shift = 3;
      case 25 -> shift = 44;
      case 26 -> shift = 26;
      case 27 -> shift = 34;
      case 28 -> shift = 24;
      case 29 -> shift = 61;
      case 30 -> shift = 1;
      case 31 -> shift = 50;
      case 32 -> shift = 29;
      case 33 -> shift = 27;
      case 34 -> shift = 60;
      case 35 -> shift = 10;
      case 36 -> shift = 5;
      case 37 -> shift = 59;
      case 38 -> shift = 49;
      case 39 -> shift = 54;
      case 40 -> shift = 12;
      case 41 -> shift = 63;
      case 42 -> shift = 51;
      case 43 -> shift = 56;
      case 44 -> shift = 48;
      case 45 -> shift = 39;
      case 46 -> shift = 62;
      case 47 -> shift = 45;
      case 48 -> shift = 16;
      case 49 -> shift = 19;
      case 50 -> shift = 17;
      case 51 -> shift = 33;
      case 52 -> shift = 42;
      case 53 -> shift = 35;
      case 54 -> shift = 31;
      case 55 -> shift = 4;
      case 56 -> shift = 36;
      case 57 -> shift = 21;
      case 58 -> shift = 15;
      case 59 -> shift = 38;
      case 60 -> shift = 7;
      case 61 -> shift = 55;
      case 62 -> shift = 53;
      default -> shift = 18;
    }

    int len = 6;
    int k = 0;
    int[] keys = new int[len];
    for (int i = 0; i < len; i++) {
      k = (int)((v >>> (7 * (len - 1 - i)) & 127) - shift);
      if (k < 0) k += 128;
      keys[i] = k;
    }
    char[] chars = ((String) enc).toCharArray();
    for (int i = 0; i < chars.length; i++) {
      k = keys[i % len];
      if (k == 0) break;
      chars[i] ^= k;
    }
    // noinspection StringOperationCanBeSimplified
    decodedStrings[idx] = new String(chars);
    return idx;
  }

}
