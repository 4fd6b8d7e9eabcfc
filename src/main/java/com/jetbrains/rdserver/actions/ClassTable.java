/*
 * Serves a fixed table of 352 reflective constants, each reached through a 64-bit id. Loading the
 * class runs initTable, which uses decryptString and decodeUtf8 to DES-decrypt one ciphertext per
 * slot and stores the text in encodedStrings; slots for primitive classes get their Class object
 * up front instead. On first lookup, decodeString picks the slot from the id's top bits and
 * XOR-decodes that text into decodedStrings, using keys taken from the id's low bits.
 * resolveClass, getField and getMethod then parse the decoded text, resolve it reflectively and
 * overwrite the slot with the Class, Field or Method, so later calls with the same id return the
 * cached object. The packArgs overloads box their arguments into Object arrays.
 */
package com.jetbrains.rdserver.actions;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * All state is static and filled by the static initializer, so every lookup method depends on
 * initTable having finished during class initialization; the slots are shared by the Class, Field
 * and Method lookups and by all threads.
 */
public class ClassTable {
  // Holds either the lookup descriptor (String) or the resolved Class/Field/Method
  private static final Object[] encodedStrings;

  /**
   * Per-slot decoded text: the descriptor that decodeString derives from encodedStrings, or, for
   * primitive slots, the decrypted type name set by initTable; a non-null entry makes decodeString
   * return without decoding again.
   */
  private static final String[] decodedStrings;

  private static final String[] descriptors;

  /**
   * DES ciphertext, indexed by the slot that decryptString computes and held as chars that
   * decryptString turns back into bytes with ISO-8859-1, one byte per char in 0..255.
   */
  private static final String[] encryptedStrings;
  /**
   * Plaintext cache per encryptedStrings slot, so each ciphertext is decrypted at most once even
   * if several calls compute the same slot.
   */
  private static final String[] decryptedStrings;
  // Per-thread cipher, key factory and IV used by decryptString
  private static final Map cipherStates;

  static {
    // 352 is the table size shared by encodedStrings, decodedStrings and the caches; decodeString
    // takes its index from the top 18 bits of a 64-bit value, and that index must stay below this
    // size.
    encodedStrings = new Object[352];
    decodedStrings = new String[352];
    descriptors = new String[352];
    // Each entry is DES/CBC ciphertext, so its byte length must be a multiple of the 8-byte block;
    // the bytes are written as octal-escaped chars.
    encryptedStrings = new String[] {
      "\324B\333M)'eG", "$\265\001\134`\341i\261", "\234,\231n\306Z\254>",
      "\013\323\354u\247\202\026C", ";\334xK\271\202p\237", "\361\246\352\203w8\031\327",
      "\306<\335Ew\375\355:", "G\335\025\351/K\331g", "\367\042\344\326\262\200\234\351",
      "\231([\216\202\300\362W", "\243\364\236\224?\037#\317", "\270\303\313\252R\304d\377",
      "\007\252\236\313\316\333W\302", "\200&\335\322\264\2368\271", "\243\333\042<y\211\220M",
      "\256\272-\2026\273E}", "U\237=\353\216F\007f", "\316v\323\026Z\015\322\003",
      "\367\373{z\036\366(\207", "_-\3417$\325\345-", "\023\033\011\022\007\337\372\320",
      "G\237\202(\277\031\0312", "\212\257p\207u\300\000@", "\020\354\214B\0204\305\332",
      "%\340s\323[\317\331\247", "/x\037\245\213\035\200\341", "\236\314\222\331\001\347\024\347",
      "\215\303\226\240\020\027\2169", "\322\320\021(\364n\326Y", "[\274\214\344\272\311\236n",
      "[\200)\367\277\341\270[", "w\347qw\337\0113\301", "<\324\304k\020\301P\220",
      "*\351B\324\366\322<p", "?\345 r\034\356\036\320", "\010$\330\374\314\276\013X",
      "3\241-n\004;\242\330",
      // encodedStrings[28]: java.lang.Integer, id 2006640522495566L
      "0\323\276\303;+7\217\312>\360\360*\365\261\042\032\356\241\375\003\207\306$",
      "\213:&\372\326fb\014", "6py\216\204-\243c",
      // encodedStrings[171]: Math.max(int, int) int, id 12089827749521004L
      "\376\232\231{\330=\202\353\022\273\276\216-:\221U\220\245m\042GIr\2604\226\016\375\223u\020\363\245\262\323\222\246\211\244\260M^B\321\313\201\242!V\010\211\362\314\317=A",
      "\331.\272\213\342.\347m", "J\253\010=\371\253\224\266", "\213Yb\3556t\227\032",
      "\231\232q2>\250o\253", "\003wW\335\201\022\363\217", "\335g\210!G\006\245}",
      "z\3108_Zc\276\276", "_\2102\324JZ\322\260", "F\203f\306\315\033\000\370",
      "\220\134',VY_\017", "\014R\211\021\224\373\320\311", "\313\231\352f\200\303\042X",
      "\304Yf\306\177?\274\363", "TJ7\205\341{\266\234", "j~\346\253\271c\3262",
      "Y\214\335\134\336\036`\204", ")X\200C\010\3306\331", "\005\220\357\365\312g`\026",
      "?D\333\374\240y\015\345", "=\352\304 \226Y\207\325", "\213\344\212\030\032\233\3740",
      "\242\222\361&3Y\366N", "\042CH\254T\371\222H", "\260\021\313Y\225\347a\320",
      "+)\276\252\347\257\342\365", "\314-va\337x\012\370", "\336\026\246>?\262\0426",
      "\304K\042:$\214\321W", "1\210\213\204\371^,\021", "\350\022\027^\333A\353\354",
      "\266\177<U\004\205\221\037", "\013\211Cr\236mP\201", "\306\330\311\271\200\013\3570",
      "-Y}\303\007\3326\261", "\207w$\265A\274\356u", "33\301\225i\311\023\004",
      "\275\223\011\333\006\042lr", "P\255g)\235\276\356l", "\226\330hd\275+\231\013",
      "\306\233\226X\012o\251\014", "\253\010k\365R\000\242\202", "\0013\366\205\227IR\370",
      "t\3061\010_4\035\230", "\034\244Z\364\365`v\222",
      // encodedStrings[259]: ObjectOutputStream.STREAM_MAGIC short, from ObjectStreamConstants, id 18249129817376418L
      "\037\250\014a\214\3238\134\245_L'**/\362\223B\363\354\234\334\314$\300\220\361\356\253@Rc\013q\354\237e\000\201\264",
      "t\307I2\321O\350\304", "\350\237+\315\007\213\301\363", "e\300\023\211*\302\024.",
      "\276\021\271\203X\005?\345", "0\016\360cK\0230\227", "\345\272\243\302\314o\3674",
      // encodedStrings[347]: CharSequence.subSequence(int, long) CharSequence, which CharSequence lacks, id 24436028974942869L
      "\256\014v`'\314'\263\026O\326X\261(\275_\265YT\001\251\012\243\204\363\3560\036Q<\346\036\201\021xMt\013c\025,'6\204\250\213\360\305GCz\325\366u\0130\013\221\245^[?\350\213",
      "\223\365\241)\322HC\236", "#\337$\252\243\246\223^", "\206\220\264\331\331I\264\252",
      "\012\357\036\340[\200\012h", "\362^#\021\225\346\375\357", "\200Moy\334;5&",
      "wa\324\001\035\027Rh", "h\341$\3468\324A\254", "1\201\276\310\244\376\033x",
      "\212\356IA\356\341\327=", ")\257\357<\034p\374\013",
      // encodedStrings[140]: java.lang.CharSequence, id 9877330341890438L
      "l\234\244l\235g\337\365\006J\020\203\252\367\376\251\253\005\201\221\216\207U\253",
      "\351^\032\252\314\2024\331", "4\350>}\010w\014\374", "\211\246n\233\213w\250\226",
      "\203\321L[\361\372\244\277", ")\377\011f\203O\237\310", "Cz 6p\312\000\020",
      "\367\0200N\032\263#\304", "$B*\211\256*\033\027", "JA\320\314\031E\204B",
      "&\036\222'hv\337v", "\250\236p\302\357\016\026\351", "^\007\377\300@\003B=",
      "R\273|!\252\307BZ", "\271\372\263\217\231\325\005\322", "]\026\016^{\2521\227",
      "vb\350@/\251\311 ", "\212\352l\011\270\320U\026", "'\224\202?\011\361g.",
      "\221\313\356^\2164\273\202", "\030\000\313\316\344\320\001\334", "\011\251]F \363\342_",
      "\016T+\003\276\013\345\325", "\320\246\272n\002\022\025o", "\371F\324\033W!w\012",
      "\377\243\010XI-8\213",
      // decodedStrings[42]: int
      "\313\312\207YI\304;+",
      // decodedStrings[125]: short
      "\326y\247t\271z\272y",
      "{'\250\324E\207\227\303", "\334\202\276\007\320\237\340\310", "\374y\257\240\316[g\303",
      "\243z}\327\003\134\237~", "\317\322O\330\245\311\346\205", "\223y\344L\364J\266\256",
      "\217\0038\363:a\377\316", "\341\3770\210\355\012\2646", "\357\3113\204\242\203\243)",
      "\232\037cg\203\005Dy", "%I\267\004\223\244l~", "\277\335\360\205\037~4o",
      "\3048\331\364\221\346,\006", "\377\266\324\225\352=T\006", "\256\242\014\374TW\025\134",
      "i\260\210q\004\022\334\343", "\305\177\230\352\226\240n\312",
      "\204L\267\033\346\022\311\275", "\257\213k\237\254\346\003I", "\022\263,)\247\240\270\365",
      "+\307\317/\205\013\213\205", "\262|\012[\231\340\337}", "\200T\300\375=K\261\012",
      "\267\260\275\033\260\330\0012", "3\224\227\333\037\276\030\177", "B q?\217\325\256\266",
      "*\256A\020\303\217u\224", "vb\207\202\303\307\247\003", "\030\022=\345\207\240v6",
      "rVJ\306\260H\010\374", "n\223i_Ij\346\015",
      // encodedStrings[322]: StringBuilder.isEmpty() boolean, from CharSequence, id 22670204974433151L
      "\216j\357eG6\324\3524p\251m]d\216\344\344\332G''b\332\300\035\230\212\306\027:\324v",
      "\343\320).\253\210\233\357", "%\350\325\134\236\013#\244", "\303\276\033|\3306k\230",
      "[\003\012\240\034\216Y<",
      // decodedStrings[19]: void
      "\354`\221W\221\365\222u",
      "\231\014\210\322\232st\243", "\354\0301\301%\341\005\235", "\357\214\305\340\332X\256-",
      "k'\313\215\367|\031[", "mz\262\020\036}\341\363", "\3277\235\351\322z\012/",
      ":\334\216\325\204\244\213Y", "\271w0\225;\231\345\357",
      // encodedStrings[301]: Stack.size() int, from Vector, id 21204545321680584L
      "\236G\330\312\354\231e\311\001#M;E\320\305<\203\267\365\202\300Xq#\347\320\217\307\225,\210\210",
      "\302\204n\024w\376\231\247", "\346t\263\232't\373 ", "\006.[\272\312a\362\000",
      "\361N\241\231\350\223\344\212", "\224\241c\3725{\214\200", "zT\362\303\256@\007P",
      "\342T\347\215XU=\134", "M\327\016g\346e\001\037", "\207|\216T\216r\0114",
      "\374\271P\002\225\324\212\363", "\246P\320\272\223oo\001", "\373\211\321|\247\321\373\202",
      "SH\004-NnO\221",
      // encodedStrings[57]: java.util.Stack, id 4015403935460932L
      "\226\316\273\273-\356\365\307\367\324[H\204u\250\004",
      "\271\042\002>\0200\333\301", "\011\314\021\3608\033\331S", "\243O\357(\030\236\234\012",
      "\214\273\262\007^\332\265d", "\022T\306\022\374\373\324H", "\021\214%\013\030\224/\035",
      "\315\014\377\242\352\007[y", "\343B$<\010m\177l", ":\316\005\240\365\315w\311",
      // encodedStrings[103]: java.lang.StringBuilder, id 7280459239105426L
      "\010\244\231\257\240\357\246n\354NE\340\246HRx\355\026\324G.\375\232\015",
      ".\210\371a\236,\037\365", "\260\003\360b\324\212\356J", "F\235\370\255k\011\212\363",
      "\233q\335W\372\36191", "\030\256tLWD\271\027", "\017\302\312\214T|\015k",
      "\332\2412\2535\247\004\205", "\341Pd\213A\221\025\272", "[\357\313U\377H\310\240",
      "\306\246F\253\301N\373\222", "P-S\262>\007\373-", "Q\012b\370\002F2u",
      "2\232\035\002\3752\331\315", "N\266\036\301\013\300\312p", "?\0023\210\217t\220c",
      "\330\251\324\272\025[\217w", "\266\377`\353\214\331J\006", "\270C\327\352/\003\265\311",
      "\361\220b,\201yK\212", "\270\337\353u\014)\365\311", "\244^'\266%(\250y",
      "l\235\233\240\247bXw", "\242F\367\206O\023z\213", "u\255\347\211L\027B@",
      "\037\042\236\004tn@\006", "\376\032\206\023\325&\341!", "cQ\037\020{Q\262\021",
      "r\320?{\235\276\364_", "/4{pfA\231\375", "\267Z_vBJ\206t", "\001f\360\023\324\230\371l",
      "e\337\234\011\326\032m]", "Te\215\032\016\376\371\042", "{*~\326_\3065\216",
      "\352\011\0227^\317_4", "\364\345\035\234\260k\004`", "\372\267\246}1\005!\337",
      "\001\003\005!\334@\257\333", "\362\317$\232\307\260\263\234", "Q\373\316\272\303\251L\032",
      "\354\257\004bA\0118\220", "\361\270`\031e%\312J", "\3444U\002<M\003\367",
      "\024\236\031\355\024w\230Z", "\205i\310\271\201\356TC",
      // encodedStrings[233]: Integer.MAX_VALUE long, which Integer lacks, id 16418357991303295L
      "\204?\336\0142\277\012\271\032\243\334\265r\260S\242\300_M'\215T\230\000x\255\036~\306\320=\347",
      "KG\232\344\364eJ\266", "\222D\223=\364\264\014\231",
      // encodedStrings[11]: java.lang.Object, id 787955901289226L
      " \003\3516\263\227\217\004\367i\246\336\213\256{ddHn\017SHy\232",
      "b\024\256\372\361\020-\261", "\004\274\276\031\273J \254", "\225`\315g\233m\345\213",
      "\322Eg#\323\357\316)", "\303\311\251\3201g\274.", "\205\301\265\251$R\346&",
      "\3066\244\351\200\221NN", "\014\243\207 u\011\247\345", "\275\3425\374^J\265\371",
      "\027\026\313:K\324\277O", "\276'\217rW\025kg", "\361n\355\266\350!\221\326",
      // encodedStrings[204]: Integer.MAX_VALUE int, id 14392988366804238L
      "q\036g\345\134p\306)*N\374H\230\305\223\261\027\012\263\375\300Ru\032)\340yo\347\020\307\274",
      // decodedStrings[7]: long
      "-S\217j\344\340No",
      "9\037$\235\006\201'\354", "bu\005*\222\310c`", "\302\302~\307\236\257\350\322",
      "\022\307\306\373\327\022\334\014", "\002oz^P\037#+",
      // encodedStrings[3]: java.lang.Math, id 216240604537818L
      "\005\275u\020^B0\332\001\361\204kY\243\243\214",
      "r\000&Ia\347\305\031", "\211%\352x\351\321\323\025",
      // decodedStrings[124]: char
      "\134y>Q3m\201+",
      "<a\202uH\214h\337", "\016\335\242\006n\261\247\254", "X=Zv\372\031\360\305",
      "\021\320\370\023\020\313E\246", "\261[\205\222\021f\224v", "1\353\362\331\250\245\017O",
      "\204\025\364j\351\265\267\232", "G+\014A\317^\032\246", ";/H\324I\202pl",
      "\3525\247\134\362\037\252$",
      // encodedStrings[66]: java.io.ObjectOutputStream, id 4664642702456286L
      "\333\224\226}u\026\3178\243P\212B\203\342\257\002[\232\250~\332i\362.\362k-\360\203\345Y\007",
      "\377frs\310\220\336\004", "@UG\3167(\2376", ":\350\254\015\233\205\261P",
      "$\334\277\236\226g\323\010", "!Fc\345,\376\351_", "H\361\22549\234\360\003",
      "\203#\344\231\330\265\204t", "\036\324\024\211h\220m\210", "\251-\034\267x\320\300c",
      "c\275\307\200\360f\202\315", "\347\3431\222\3513\237\000", "\264\344Q\274\365\010\225O",
      ",\005\266\274\373\336\320J", "\223\314\271*S\315\246;", "5\322r.\277\235\214\236",
      "\256w!\266\000M\233{", "\325\233^t\343\015\262\323", "\350\251Y\247NF|_",
      "\235b\364\305Pt>\260", "\247\350Q\235\213\241\255m", "\334\323\210C\203\233\206\244",
      "<\042WQ\031\310\026\006", "}\230vWE~\224\030", "\3149T\212pol/", "\370\226),(R\203\322",
      "\233\3161|4,d ", "\006\212$\013#\0141\250", "E{\226\237\203*hR", "r.\207_\274\024\020P",
      "|\253\314\225Wf\014>", "2N%\335\227]\316\263", "#\300\224\037\237\372h\236",
      "N\2253\306^z\020Z", "\265\013r\360D\264[\357", "@\225\302\026\265\201\002\343",
      "uVL\342\250\326\023@", "\007$x\312z\0208\271", "s\042\2637(pW\001",
      "\367\272\327\265h\203\232\022", "k`K\200\220\353.r", "\360\324\246\335\262a\371y",
      "\372\340\344\134\263\243\035\331", "\353\200\017w&\241\274\260",
      "\233\365\024I\231\306V\371", "\265\353\273\177\017\024\331S", "\311/\324<\340H\370\312",
      "\373\026n\272\032vt\325", "\033\0344\357\227\361f\027", "\347\031?\274D\016\362\231",
      "\221d\003\330\213I\244\037", "\027\003`\2320\274w\341", "P\030d0ir-\000",
      "\021\177\307\177\327\212\226 ", "m\376\205\275\006u\032d",
      // encodedStrings[288]: Stack.elementCount int, from Vector, id 20295586663684373L
      "Dj\313\364k\370c\263r\017\003U\210\365\213\002?#\273\355\212\315\011\206\033\020\232c\254W\244l\310\365\027\361YT\267\325",
      "\134\212\223<_\243\026\242", "\010\354\306{\212%6j", "]\236\322\326\342\326)^",
      "\227:\310|)>\223\325", "Wh\316A\012C\212?", "\2268\014\331>JY9", "j\342\301\003\020\313bO",
      "j\250\241\261t\014\325\355",
      // decodedStrings[20]: boolean
      "u\254\220\360\247@d\241",
      "9\267\021\354h\225\035$", "\030\201b\217\255m\227\334",
      // decodedStrings[95]: byte
      "\344},\134t\016\236\237"
    };
    // Must exist before initTable runs, because every decryptString call reads and fills it;
    // static fields are assigned in textual order.
    decryptedStrings = new String[352];
    // Created before initTable for the same reason: the very first decryptString call already
    // looks up the calling thread's cipher state here.
    cipherStates = new HashMap();
    // With this seed, initTable's decryptString calls land on the slots 0..351 of encryptedStrings, one each
    initTable(0x3d5e91a74c28d397L);
  }

  // Decodes the entry selected by the combined key at most once, caches it and returns its index.
  private static int decodeString(long id, long mask) {
    // Folds the mask into both ends of the id: as is, it flips key bits at the bottom, and shifted
    // by 48 it flips the top bits that pick the slot. With mask 0, v equals id; with mask 1, v is
    // id ^ 0x0001000000000001, which flips bit 2 of the slot index, so slot 11 becomes 15.
    long v = id ^ ((mask << 48) | mask);
    // The slot is the top 18 bits of v; for id 787955901289226 with mask 0 this is 11. An id whose
    // top bits give 352 or more would index past the arrays, so callers must pass ids built for
    // this table.
    int idx = (int) (v >>> 46);
    // A slot decoded earlier, or a primitive slot whose name initTable filled in, is returned as
    // is, so each slot is XOR-decoded at most once.
    if (decodedStrings[idx] != null) {
      return idx;
    }
    // Once resolveClass, getField or getMethod has replaced the text with a Class, Field or
    // Method, there is nothing left to decode, so only the index is returned.
    Object enc = encodedStrings[idx];
    if (!(enc instanceof String)) {
      return idx;
    }
    int shift;
    // Bits 42 to 47 choose the shift; the top two of these bits are also the two low bits of the
    // slot index. The 64 cases map to the shifts 0 to 63, each exactly once, so default covers
    // only selector 63. For id 787955901289226, v >>> 42 is 179, 179 & 63 is 51, and the shift is
    // 33.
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

    // Six keys of 7 bits each come from bits 0 to 41 of v: the first key from bits 35 to 41, the
    // last from bits 0 to 6.
    int len = 6;
    int k = 0;
    int[] keys = new int[len];
    for (int i = 0; i < len; i++) {
      // Each 7-bit group minus the shift lies between -63 and 127; negatives wrap by adding 128,
      // so every key ends in 0..127. With shift 33, a group of 40 gives 7, and a group of 10 gives
      // -23, which wraps to 105.
      k = (int)((v >>> (7 * (len - 1 - i)) & 127) - shift);
      if (k < 0) k += 128;
      keys[i] = k;
    }
    // toCharArray returns a fresh array, so XORing it in place leaves the text in encodedStrings
    // untouched.
    char[] chars = ((String) enc).toCharArray();
    for (int i = 0; i < chars.length; i++) {
      k = keys[i % len];
      // A zero key ends the loop, so that char and every later one keep the value decryptString
      // produced.
      if (k == 0) break;
      // Keys repeat every six chars: chars 0, 6 and 12 all use keys[0], char 7 uses keys[1].
      chars[i] ^= k;
    }
    // noinspection StringOperationCanBeSimplified
    decodedStrings[idx] = new String(chars);
    // The decoded text goes to decodedStrings while encodedStrings keeps its text; resolveClass,
    // getField and getMethod test that text with instanceof to see that the slot is still
    // unresolved.
    return idx;
  }

  // Fills the constant table; slots that hold a primitive class also get an entry in decodedStrings.
  private static void initTable(long seed) {
    // keyPart comes from KeySchedule and is combined with the seed into the one key that all 352
    // decryptString calls start from; changing either value changes the slots and DES keys those
    // calls compute.
    long keyPart = KeySchedule.create(1331460018179898516L, -1425453831588313372L, null).derive(272109048142288L);
    long key = seed ^ keyPart;
    // Each call XORs the shared key with its own constant. decryptString uses the low 15 bits of
    // the result, together with the table number, to pick a ciphertext slot, and all 64 bits as
    // the DES key. The resulting text stays in encodedStrings until decodeString decodes it on
    // first use.
    encodedStrings[0] = decryptString(12897, key ^ 0x260a189eead3aefbL);
    encodedStrings[1] = decryptString(9681, key ^ 0x5f35d852c4a2b848L);
    encodedStrings[2] = decryptString(18777, key ^ 0x52839416c408d5b4L);
    encodedStrings[3] = decryptString(10211, key ^ 0x4c449a90606dbb47L);
    encodedStrings[4] = decryptString(27558, key ^ 0x26aa39d3e1baf75cL);
    encodedStrings[5] = decryptString(19740, key ^ 0x5a681d295765188L);
    encodedStrings[6] = decryptString(20448, key ^ 0x7f7b6c2f02d1d295L);
    // Class.forName cannot load a primitive type by name, so primitive slots hold the Class object
    // from the start and resolveClass returns it without a lookup.
    encodedStrings[7] = Long.TYPE;
    // The decrypted name goes straight into decodedStrings and skips the XOR stage; because the
    // entry is non-null, decodeString returns early for this slot. The other primitive slots
    // follow the same pattern.
    decodedStrings[7] = decryptString(15074, key ^ 0x61ebb0179783a640L);
    encodedStrings[8] = decryptString(7135, key ^ 0x19cc170ac2b106a1L);
    encodedStrings[9] = decryptString(18578, key ^ 0x5cfcbdd36e97d41cL);
    encodedStrings[10] = decryptString(2990, key ^ 0x285644c1119e971cL);
    encodedStrings[11] = decryptString(22663, key ^ 0x1444e8b1c234c5d7L);
    encodedStrings[12] = decryptString(30278, key ^ 0x59f8baf2c5c16bfcL);
    encodedStrings[13] = decryptString(17474, key ^ 0x6b9396880bd959acL);
    encodedStrings[14] = decryptString(18109, key ^ 0x4545d4bc04cadb4fL);
    encodedStrings[15] = decryptString(11651, key ^ 0x1ca5db3e72a5308dL);
    encodedStrings[16] = decryptString(21219, key ^ 0x7c2381ee83744f90L);
    encodedStrings[17] = decryptString(27900, key ^ 0x6d0777737dc5f1e6L);
    encodedStrings[18] = decryptString(15251, key ^ 0x28c4218204d2722L);
    encodedStrings[19] = Void.TYPE;
    decodedStrings[19] = decryptString(7114, key ^ 0x5d88ea6c59306c8L);
    encodedStrings[20] = Boolean.TYPE;
    decodedStrings[20] = decryptString(12424, key ^ 0x24aa9a9db36b2c7eL);
    encodedStrings[21] = decryptString(2818, key ^ 0x770542b97df716dbL);
    encodedStrings[22] = decryptString(5203, key ^ 0x305a77ec41d288f9L);
    encodedStrings[23] = decryptString(4547, key ^ 0x59697254ace00cfdL);
    encodedStrings[24] = decryptString(29445, key ^ 0x717e06d2e5ae6ee6L);
    encodedStrings[25] = decryptString(15118, key ^ 0x716d10bbbe22618L);
    encodedStrings[26] = decryptString(19778, key ^ 0x48ae6f6b23ee51b6L);
    encodedStrings[27] = decryptString(14430, key ^ 0x65c420cf8740a508L);
    encodedStrings[28] = decryptString(30938, key ^ 0x2dfc48fe35906555L);
    encodedStrings[29] = decryptString(9022, key ^ 0x48501fa6b4433e19L);
    encodedStrings[30] = decryptString(23916, key ^ 0x571ddf03c8cfc1f0L);
    encodedStrings[31] = decryptString(1426, key ^ 0xef4af4f80589815L);
    encodedStrings[32] = decryptString(4288, key ^ 0xecfbf448d760dddL);
    encodedStrings[33] = decryptString(25303, key ^ 0x52d6a4bb0d597faaL);
    encodedStrings[34] = decryptString(2575, key ^ 0x754f7dda11ab96bfL);
    encodedStrings[35] = decryptString(14701, key ^ 0x55322cbd40eda4e0L);
    encodedStrings[36] = decryptString(11299, key ^ 0x6ff2f35ab89cb118L);
    encodedStrings[37] = decryptString(2785, key ^ 0x6493509eece99765L);
    encodedStrings[38] = decryptString(22745, key ^ 0x686996140c77454aL);
    encodedStrings[39] = decryptString(16926, key ^ 0x7c505b4f46b6df1aL);
    encodedStrings[40] = decryptString(8286, key ^ 0x86928b0064b3d8eL);
    encodedStrings[41] = decryptString(15156, key ^ 0x63119b8c4447279dL);
    encodedStrings[42] = Integer.TYPE;
    decodedStrings[42] = decryptString(21839, key ^ 0x714dfea5705cc867L);
    encodedStrings[43] = decryptString(17279, key ^ 0x31368f0069e7de8cL);
    encodedStrings[44] = decryptString(28208, key ^ 0x55f408f8a5b8f388L);
    encodedStrings[45] = decryptString(24632, key ^ 0x7a14c4b7022bfda0L);
    encodedStrings[46] = decryptString(22586, key ^ 0x77405797ec2d45b4L);
    encodedStrings[47] = decryptString(13641, key ^ 0x7459c95496d5a9a0L);
    encodedStrings[48] = decryptString(5412, key ^ 0x5759808f59a4082bL);
    encodedStrings[49] = decryptString(10711, key ^ 0x6a002302c75d3422L);
    encodedStrings[50] = decryptString(10528, key ^ 0x7f41f8e2b7913475L);
    encodedStrings[51] = decryptString(25508, key ^ 0x6e84b74c8539feceL);
    encodedStrings[52] = decryptString(8098, key ^ 0xb8bba257d0d0333L);
    encodedStrings[53] = decryptString(29681, key ^ 0x1fa6d252ed49eecdL);
    encodedStrings[54] = decryptString(8677, key ^ 0x295bd05affcbbcfdL);
    encodedStrings[55] = decryptString(11243, key ^ 0x125dcb14c7723718L);
    encodedStrings[56] = decryptString(12062, key ^ 0x6df70a25af5cb269L);
    encodedStrings[57] = decryptString(6801, key ^ 0x4cf4ef68861f0784L);
    encodedStrings[58] = decryptString(2911, key ^ 0x400ec719c3d91654L);
    encodedStrings[59] = decryptString(17645, key ^ 0x1f11a85475bfd87bL);
    encodedStrings[60] = decryptString(4806, key ^ 0x527f769abea8f27L);
    encodedStrings[61] = decryptString(1260, key ^ 0x214e058891c1194cL);
    encodedStrings[62] = decryptString(18738, key ^ 0xa97b3e42d11d43fL);
    encodedStrings[63] = decryptString(1425, key ^ 0x670e6e6e971798ffL);
    encodedStrings[64] = decryptString(6833, key ^ 0x77dfd95a5740634L);
    encodedStrings[65] = decryptString(5639, key ^ 0x711cf449e7898a92L);
    encodedStrings[66] = decryptString(57, key ^ 0x7074e4fde4361c8fL);
    encodedStrings[67] = decryptString(16428, key ^ 0x67c07dc345f9dd49L);
    encodedStrings[68] = decryptString(20953, key ^ 0x415db7c5e04a4d31L);
    encodedStrings[69] = decryptString(10980, key ^ 0x1b6318af48d93677L);
    encodedStrings[70] = decryptString(28818, key ^ 0x18ba99c6a2886d14L);
    encodedStrings[71] = decryptString(17128, key ^ 0xc24040c7933de49L);
    encodedStrings[72] = decryptString(26909, key ^ 0x7d513a8df28f5a0L);
    encodedStrings[73] = decryptString(17150, key ^ 0x549b4c247c95f6fL);
    encodedStrings[74] = decryptString(16320, key ^ 0x504d5d7d4a8d220aL);
    encodedStrings[75] = decryptString(5998, key ^ 0x2190df9e14258addL);
    encodedStrings[76] = decryptString(29926, key ^ 0x5364d0083c06e949L);
    encodedStrings[77] = decryptString(30088, key ^ 0x2bfcf01a395ce896L);
    encodedStrings[78] = decryptString(6978, key ^ 0x76505ecfd3d707b5L);
    encodedStrings[79] = decryptString(28513, key ^ 0x54547ffbcf82f3e0L);
    encodedStrings[80] = decryptString(11825, key ^ 0x7f3bec278d63b2ddL);
    encodedStrings[81] = decryptString(26220, key ^ 0x5254639bddf7b0cL);
    encodedStrings[82] = decryptString(14991, key ^ 0x564ebb464e2ba628L);
    encodedStrings[83] = decryptString(30487, key ^ 0x7c0c5a9d3596be7L);
    encodedStrings[84] = decryptString(1966, key ^ 0x6f377f815559a70L);
    encodedStrings[85] = decryptString(23677, key ^ 0x62e628b3a9a640e3L);
    encodedStrings[86] = decryptString(30095, key ^ 0x2e125b432c926916L);
    encodedStrings[87] = decryptString(1599, key ^ 0x40b58e77f9979b47L);
    encodedStrings[88] = decryptString(1809, key ^ 0x19fa5cb755f9aafL);
    encodedStrings[89] = decryptString(12989, key ^ 0x3e3bb9bc70d62e30L);
    encodedStrings[90] = decryptString(22813, key ^ 0x4eb72397c025c4f8L);
    encodedStrings[91] = decryptString(13629, key ^ 0x25c5050ab54d2878L);
    encodedStrings[92] = decryptString(7658, key ^ 0x6e3d4efb68920169L);
    encodedStrings[93] = decryptString(2262, key ^ 0xbc04b8ab1359515L);
    encodedStrings[94] = decryptString(29544, key ^ 0x37e35f8cec4e6e6bL);
    encodedStrings[95] = Byte.TYPE;
    decodedStrings[95] = decryptString(21890, key ^ 0x717a16010b19c977L);
    encodedStrings[96] = decryptString(559, key ^ 0x87abeed09c11f85L);
    encodedStrings[97] = decryptString(23311, key ^ 0x59024fb7ec05c786L);
    encodedStrings[98] = decryptString(24734, key ^ 0x673afb2f74abfc61L);
    encodedStrings[99] = decryptString(82, key ^ 0x75a86b0ac2509d36L);
    encodedStrings[100] = decryptString(23634, key ^ 0x30ce872d2bc041cdL);
    encodedStrings[101] = decryptString(8572, key ^ 0x433800bab159bd9fL);
    encodedStrings[102] = decryptString(6687, key ^ 0xefa1fdd62c306a3L);
    encodedStrings[103] = decryptString(11745, key ^ 0x17025e3534b43082L);
    encodedStrings[104] = decryptString(9417, key ^ 0xd1163b69dcab826L);
    encodedStrings[105] = decryptString(7481, key ^ 0x4c6c1eaad18281b9L);
    encodedStrings[106] = decryptString(4933, key ^ 0x7c3fca16fb3f0e1fL);
    encodedStrings[107] = decryptString(29848, key ^ 0x759690fadd26928L);
    encodedStrings[108] = decryptString(30685, key ^ 0x337a5a2e445deabfL);
    encodedStrings[109] = decryptString(4316, key ^ 0x2bdb4fcffc030d18L);
    encodedStrings[110] = decryptString(3921, key ^ 0x1b553df3cbbb9202L);
    encodedStrings[111] = decryptString(8215, key ^ 0x5b7d2cdd25c93ddbL);
    encodedStrings[112] = decryptString(26119, key ^ 0x2446e5676acafb06L);
    encodedStrings[113] = decryptString(17173, key ^ 0xe842bbd81c2de6eL);
    encodedStrings[114] = decryptString(7737, key ^ 0x36c69ecd9eb903aeL);
    encodedStrings[115] = decryptString(8608, key ^ 0x3137d7c179b6bd1aL);
    encodedStrings[116] = decryptString(12127, key ^ 0x11f68da4036232b6L);
    encodedStrings[117] = decryptString(6340, key ^ 0xd61f04fa74e85dbL);
    encodedStrings[118] = decryptString(2881, key ^ 0x2438cbfa602317cbL);
    encodedStrings[119] = decryptString(4290, key ^ 0x216cc9aa8bc98d5fL);
    encodedStrings[120] = decryptString(10261, key ^ 0x5b1ebbc94d23578L);
    encodedStrings[121] = decryptString(31144, key ^ 0x7ab8dd1ad5206498L);
    encodedStrings[122] = decryptString(847, key ^ 0x6db65319a8459ea7L);
    encodedStrings[123] = decryptString(27293, key ^ 0xcd27563d897f62aL);
    encodedStrings[124] = Character.TYPE;
    decodedStrings[124] = decryptString(3980, key ^ 0x388cca0261081337L);
    encodedStrings[125] = Short.TYPE;
    decodedStrings[125] = decryptString(22900, key ^ 0x1abc438dbe53c45dL);
    encodedStrings[126] = decryptString(23005, key ^ 0x55c63582076644d5L);
    encodedStrings[127] = decryptString(23884, key ^ 0x2b32bd29a16d41beL);
    encodedStrings[128] = decryptString(23505, key ^ 0x14cc6548c8ba46a5L);
    encodedStrings[129] = decryptString(28446, key ^ 0x88f191fd444f2e6L);
    encodedStrings[130] = decryptString(25374, key ^ 0x1eecce778862ff99L);
    encodedStrings[131] = decryptString(185, key ^ 0x745e9cfddef39d35L);
    encodedStrings[132] = decryptString(365, key ^ 0x3376310fc1ad9cecL);
    encodedStrings[133] = decryptString(174, key ^ 0x172a913d6baf9d15L);
    encodedStrings[134] = decryptString(32702, key ^ 0x400e9ad7fadc6288L);
    encodedStrings[135] = decryptString(4288, key ^ 0xea2858352cd8dd1L);
    encodedStrings[136] = decryptString(16875, key ^ 0x4a71c46d802e5d69L);
    encodedStrings[137] = decryptString(11121, key ^ 0x41958457d65cb632L);
    encodedStrings[138] = decryptString(30034, key ^ 0x506f39ef5ad06868L);
    encodedStrings[139] = decryptString(9413, key ^ 0xf83b9de30d0b93eL);
    encodedStrings[140] = decryptString(13989, key ^ 0x69340c17124a2b67L);
    encodedStrings[141] = decryptString(28573, key ^ 0x5080cc4ed810f206L);
    encodedStrings[142] = decryptString(26225, key ^ 0x22239edbefd3fbc8L);
    encodedStrings[143] = decryptString(5492, key ^ 0x4cb6d8401188834L);
    encodedStrings[144] = decryptString(5723, key ^ 0xc96de2b8d80be6L);
    encodedStrings[145] = decryptString(15502, key ^ 0x1c6e038d9f74200aL);
    encodedStrings[146] = decryptString(31141, key ^ 0x49f0620d19b6e445L);
    encodedStrings[147] = decryptString(1774, key ^ 0x637b3d38a0029b13L);
    encodedStrings[148] = decryptString(28405, key ^ 0x34f5b623f4e2f3c1L);
    encodedStrings[149] = decryptString(11481, key ^ 0x3728f09bf76db046L);
    encodedStrings[150] = decryptString(20790, key ^ 0x678fd4ad25cc4c0bL);
    encodedStrings[151] = decryptString(27826, key ^ 0x6d1cdf14da27f12eL);
    encodedStrings[152] = decryptString(3594, key ^ 0x6c38217179f792f4L);
    encodedStrings[153] = decryptString(31817, key ^ 0x3bf540759b5b6121L);
    encodedStrings[154] = decryptString(13866, key ^ 0x180bc2129ef2b88L);
    encodedStrings[155] = decryptString(24368, key ^ 0xe20fe404f97c287L);
    encodedStrings[156] = decryptString(10868, key ^ 0x649a355b66a8b7eeL);
    encodedStrings[157] = decryptString(25104, key ^ 0x5d8ada845337ff34L);
    encodedStrings[158] = decryptString(11320, key ^ 0x4bcc2e9c99d331b8L);
    encodedStrings[159] = decryptString(24414, key ^ 0x7374e05ed64cc2e1L);
    encodedStrings[160] = decryptString(10667, key ^ 0x3b305e70604ab4dbL);
    encodedStrings[161] = decryptString(17397, key ^ 0x92616445143de1fL);
    encodedStrings[162] = decryptString(15085, key ^ 0xcc9a9fa3eca744L);
    encodedStrings[163] = decryptString(5908, key ^ 0x58dfb69915bc0a59L);
    encodedStrings[164] = decryptString(28033, key ^ 0x5869f722857bf011L);
    encodedStrings[165] = decryptString(3899, key ^ 0x35b9206d2f0f1257L);
    encodedStrings[166] = decryptString(32049, key ^ 0x732d410256d660b8L);
    encodedStrings[167] = decryptString(21445, key ^ 0x1232baca90d7ce8cL);
    encodedStrings[168] = decryptString(23098, key ^ 0x4ea8ba378dd3c6b6L);
    encodedStrings[169] = decryptString(7904, key ^ 0x280d5ee1b7358347L);
    encodedStrings[170] = decryptString(3320, key ^ 0x2132c56517fa1170L);
    encodedStrings[171] = decryptString(31378, key ^ 0x1e600d58af32e710L);
    encodedStrings[172] = decryptString(10312, key ^ 0x549c92bc5bc6b5a3L);
    encodedStrings[173] = decryptString(5804, key ^ 0x4c6cfc9d8e818b0dL);
    encodedStrings[174] = decryptString(22981, key ^ 0x417e5445145c455dL);
    encodedStrings[175] = decryptString(25443, key ^ 0x167fd3d7a2987e3cL);
    encodedStrings[176] = decryptString(5626, key ^ 0x8783e6e61e688d5L);
    encodedStrings[177] = decryptString(8835, key ^ 0x3944204cf4353f8fL);
    encodedStrings[178] = decryptString(30, key ^ 0x49952406748a1dbdL);
    encodedStrings[179] = decryptString(7706, key ^ 0x10029bf0d6a7831aL);
    encodedStrings[180] = decryptString(11859, key ^ 0x21d67255195c33d6L);
    encodedStrings[181] = decryptString(29309, key ^ 0x7e52e2ca76a3ee9bL);
    encodedStrings[182] = decryptString(18708, key ^ 0x656850d35025d497L);
    encodedStrings[183] = decryptString(23476, key ^ 0xd6989abbae14626L);
    encodedStrings[184] = decryptString(4546, key ^ 0x3c32b17d4ab98c64L);
    encodedStrings[185] = decryptString(7769, key ^ 0x49c26428632983a9L);
    encodedStrings[186] = decryptString(23470, key ^ 0x6da66cdcab1dc70eL);
    encodedStrings[187] = decryptString(11524, key ^ 0x31f0d56ad7bf30b5L);
    encodedStrings[188] = decryptString(23543, key ^ 0x4a9118d4187746d5L);
    encodedStrings[189] = decryptString(14291, key ^ 0x21cbb45f6a822aafL);
    encodedStrings[190] = decryptString(16632, key ^ 0x533f0338f711dc68L);
    encodedStrings[191] = decryptString(25660, key ^ 0x5613e0fcbce178b7L);
    encodedStrings[192] = decryptString(22478, key ^ 0xd8ee5a51dd1cb77L);
    encodedStrings[193] = decryptString(7693, key ^ 0x247ad1ebad9702abL);
    encodedStrings[194] = decryptString(7009, key ^ 0xfc71adc82270664L);
    encodedStrings[195] = decryptString(16622, key ^ 0x4bdbd6194d035c75L);
    encodedStrings[196] = decryptString(24382, key ^ 0x48e8c3863b11c27aL);
    encodedStrings[197] = decryptString(19357, key ^ 0xe35b14bf809d6efL);
    encodedStrings[198] = decryptString(4609, key ^ 0x5553fd6ebdde0fc8L);
    encodedStrings[199] = decryptString(25048, key ^ 0x37d70244979fc97L);
    encodedStrings[200] = decryptString(30022, key ^ 0x2e52fc6cccd5e8f0L);
    encodedStrings[201] = decryptString(30951, key ^ 0x32df9aa9c829e572L);
    encodedStrings[202] = decryptString(32556, key ^ 0x8030e71bb39e399L);
    encodedStrings[203] = decryptString(27824, key ^ 0x650177207b467191L);
    encodedStrings[204] = decryptString(31617, key ^ 0x39fdf4361edf672cL);
    encodedStrings[205] = decryptString(5043, key ^ 0x695c1b229480ea7L);
    encodedStrings[206] = decryptString(24204, key ^ 0x7485d223fcf1434bL);
    encodedStrings[207] = decryptString(20898, key ^ 0x4b3a07ad03dc4ceeL);
    encodedStrings[208] = decryptString(21612, key ^ 0x3295a4fdb1c149c9L);
    encodedStrings[209] = decryptString(17022, key ^ 0x6f68e041edd35f2cL);
    encodedStrings[210] = decryptString(625, key ^ 0x7cf441f08abc1ee6L);
    encodedStrings[211] = decryptString(18709, key ^ 0x3c86535c760055abL);
    encodedStrings[212] = decryptString(24643, key ^ 0x48a944dd46027cf7L);
    encodedStrings[213] = decryptString(16354, key ^ 0x4f1afa13be04a20fL);
    encodedStrings[214] = decryptString(21103, key ^ 0x4aa32372640ece92L);
    encodedStrings[215] = decryptString(14103, key ^ 0x312eabc75a022a3cL);
    encodedStrings[216] = decryptString(26147, key ^ 0x3e0aefbbe4907ac4L);
    encodedStrings[217] = decryptString(18876, key ^ 0x7e40422bf9f2d4ebL);
    encodedStrings[218] = decryptString(9490, key ^ 0x3918528658fcb8f5L);
    encodedStrings[219] = decryptString(3123, key ^ 0x2e183d59aa019167L);
    encodedStrings[220] = decryptString(20300, key ^ 0x76f825090b9d2aeL);
    encodedStrings[221] = decryptString(25264, key ^ 0x705919896f3b7e38L);
    encodedStrings[222] = decryptString(24871, key ^ 0x170e0cca0795fddfL);
    encodedStrings[223] = decryptString(17726, key ^ 0x595b2846ca3758e8L);
    encodedStrings[224] = decryptString(12587, key ^ 0x58878caa4eae2ceaL);
    encodedStrings[225] = decryptString(23915, key ^ 0x5c5b03731cb3409cL);
    encodedStrings[226] = decryptString(2407, key ^ 0x71f1e57fde9b149dL);
    encodedStrings[227] = decryptString(765, key ^ 0x6c11be4f53c51e55L);
    encodedStrings[228] = decryptString(6421, key ^ 0x5b128aa8e5d584c1L);
    encodedStrings[229] = decryptString(4076, key ^ 0x156fb40aa0e19208L);
    encodedStrings[230] = decryptString(1638, key ^ 0x2a9dc71bbec41b75L);
    encodedStrings[231] = decryptString(26978, key ^ 0x504e61cc553d74a4L);
    encodedStrings[232] = decryptString(26105, key ^ 0x1f1d829c2bf0f8caL);
    encodedStrings[233] = decryptString(9507, key ^ 0x4740ccf7d5b7b87eL);
    encodedStrings[234] = decryptString(15647, key ^ 0x6579b886489720d0L);
    encodedStrings[235] = decryptString(18653, key ^ 0x2ddecb412afc55efL);
    encodedStrings[236] = decryptString(8785, key ^ 0x25738ce1d982bf41L);
    encodedStrings[237] = decryptString(22170, key ^ 0x5b3e3b2f0df4cb32L);
    encodedStrings[238] = decryptString(22214, key ^ 0x35abf12e7f5c4a22L);
    encodedStrings[239] = decryptString(22880, key ^ 0x71c0a08353574426L);
    encodedStrings[240] = decryptString(29022, key ^ 0x2d0e9b9087da6c72L);
    encodedStrings[241] = decryptString(7254, key ^ 0x161a7a3299460189L);
    encodedStrings[242] = decryptString(25579, key ^ 0x79fa93fbd8087e5eL);
    encodedStrings[243] = decryptString(28203, key ^ 0x19b6edf0466bf28eL);
    encodedStrings[244] = decryptString(14668, key ^ 0x17262437442625e0L);
    encodedStrings[245] = decryptString(19943, key ^ 0xa800fddfbcdd0a5L);
    encodedStrings[246] = decryptString(26925, key ^ 0x5bd42ae88612f427L);
    encodedStrings[247] = decryptString(4288, key ^ 0x4cd0dbe75c058d1dL);
    encodedStrings[248] = decryptString(497, key ^ 0x7117bd3faf1e9cc9L);
    encodedStrings[249] = decryptString(31351, key ^ 0x5ef32141500a668cL);
    encodedStrings[250] = decryptString(14637, key ^ 0x1fa313ca69e8a4fcL);
    encodedStrings[251] = decryptString(15382, key ^ 0x2595c09452aca0bdL);
    encodedStrings[252] = decryptString(25382, key ^ 0x5a1235b0ba35fe08L);
    encodedStrings[253] = decryptString(21428, key ^ 0x108cd0925ae7cea6L);
    encodedStrings[254] = decryptString(17396, key ^ 0x2bb541907019df69L);
    encodedStrings[255] = decryptString(5755, key ^ 0x36b2b957c56a0ad4L);
    encodedStrings[256] = decryptString(15455, key ^ 0x730c5a5382f9211eL);
    encodedStrings[257] = decryptString(22828, key ^ 0x63430a4e197cc413L);
    encodedStrings[258] = decryptString(26755, key ^ 0x1cd26ca2052bf5b2L);
    encodedStrings[259] = decryptString(15957, key ^ 0x1c6a5d9197c723aaL);
    encodedStrings[260] = decryptString(21080, key ^ 0x5ff07c9fc3204fa9L);
    encodedStrings[261] = decryptString(23795, key ^ 0x3aae02bda3d74136L);
    encodedStrings[262] = decryptString(11635, key ^ 0x43f3ff6d9c27b038L);
    encodedStrings[263] = decryptString(19110, key ^ 0x326dacac3856d70dL);
    encodedStrings[264] = decryptString(17230, key ^ 0x947c1494869dea8L);
    encodedStrings[265] = decryptString(20549, key ^ 0x1a3d2d7f99eccd0dL);
    encodedStrings[266] = decryptString(23211, key ^ 0x6bdff482ee1a4792L);
    encodedStrings[267] = decryptString(9219, key ^ 0x25c9fcf28c61396aL);
    encodedStrings[268] = decryptString(6646, key ^ 0x14a158735c784adL);
    encodedStrings[269] = decryptString(28021, key ^ 0x2dfae4cc159b70a6L);
    encodedStrings[270] = decryptString(9728, key ^ 0x637d0cc371263b06L);
    encodedStrings[271] = decryptString(26059, key ^ 0x6b4b12dc960078baL);
    encodedStrings[272] = decryptString(14309, key ^ 0x666851f388052b6aL);
    encodedStrings[273] = decryptString(29206, key ^ 0x61fe3a09facfef4fL);
    encodedStrings[274] = decryptString(24977, key ^ 0x6bde503e2fb17c86L);
    encodedStrings[275] = decryptString(21497, key ^ 0x1d7f315781504e6dL);
    encodedStrings[276] = decryptString(11613, key ^ 0x75f4d401813e307bL);
    encodedStrings[277] = decryptString(17021, key ^ 0x2417f1c28e36ded3L);
    encodedStrings[278] = decryptString(7387, key ^ 0x24869f241bd00116L);
    encodedStrings[279] = decryptString(3475, key ^ 0x352bd5f755310f8L);
    encodedStrings[280] = decryptString(22415, key ^ 0x94f6f13bf4cad1L);
    encodedStrings[281] = decryptString(1979, key ^ 0x553a857304321a63L);
    encodedStrings[282] = decryptString(5784, key ^ 0x3170a80aa14e8bd6L);
    encodedStrings[283] = decryptString(15573, key ^ 0x498eddb8a794a1aaL);
    encodedStrings[284] = decryptString(18558, key ^ 0x147a5a070042d562L);
    encodedStrings[285] = decryptString(21418, key ^ 0x7c7fbba7d6ed4f56L);
    encodedStrings[286] = decryptString(1980, key ^ 0x5e144b46382b1b56L);
    encodedStrings[287] = decryptString(21175, key ^ 0x3543cdbab8b4cf05L);
    encodedStrings[288] = decryptString(20152, key ^ 0x9ee8b1b17215241L);
    encodedStrings[289] = decryptString(6536, key ^ 0x47c5ed52a7a08448L);
    encodedStrings[290] = decryptString(20118, key ^ 0x65bfcc45101c53b6L);
    encodedStrings[291] = decryptString(13539, key ^ 0x656089a54ce82850L);
    encodedStrings[292] = decryptString(26949, key ^ 0x1ab51622dfa9f466L);
    encodedStrings[293] = decryptString(22886, key ^ 0x3f188f4943c7c4c8L);
    encodedStrings[294] = decryptString(17922, key ^ 0x6774ec57aef3db65L);
    encodedStrings[295] = decryptString(2843, key ^ 0x437ca9860f00165cL);
    encodedStrings[296] = decryptString(29192, key ^ 0x4b9e6c08b0746fa5L);
    encodedStrings[297] = decryptString(25606, key ^ 0x21e4c9ba58f8f92cL);
    encodedStrings[298] = decryptString(31719, key ^ 0x2a61c4013494e66dL);
    encodedStrings[299] = decryptString(4951, key ^ 0x7f093a8963800eabL);
    encodedStrings[300] = decryptString(22240, key ^ 0x66fcab7b72514b37L);
    encodedStrings[301] = decryptString(4848, key ^ 0x3a3e08d9d88c8febL);
    encodedStrings[302] = decryptString(7853, key ^ 0x189908e512010378L);
    encodedStrings[303] = decryptString(8842, key ^ 0x3a7f372779a33fd2L);
    encodedStrings[304] = decryptString(1636, key ^ 0x4d4d85fd9a2c9baaL);
    encodedStrings[305] = decryptString(20493, key ^ 0x4d2d8998d419cdc6L);
    encodedStrings[306] = decryptString(23480, key ^ 0x2568bb726eb946d9L);
    encodedStrings[307] = decryptString(27933, key ^ 0x7f1be739c6070a9L);
    encodedStrings[308] = decryptString(22268, key ^ 0x4167bb3a026f4b40L);
    encodedStrings[309] = decryptString(10586, key ^ 0x1be7515fa7a934a4L);
    encodedStrings[310] = decryptString(27385, key ^ 0x6669d5d51ff677e0L);
    encodedStrings[311] = decryptString(21968, key ^ 0x62be4a051a58c881L);
    encodedStrings[312] = decryptString(29179, key ^ 0x19879861cf7cec27L);
    encodedStrings[313] = decryptString(25339, key ^ 0x76cdb8fc88c57fa7L);
    encodedStrings[314] = decryptString(31846, key ^ 0x5c47c21156f3e084L);
    encodedStrings[315] = decryptString(26512, key ^ 0x63ee722437797b16L);
    encodedStrings[316] = decryptString(18349, key ^ 0x518b45c28ec3db4cL);
    encodedStrings[317] = decryptString(11768, key ^ 0x446ed11ddc0db073L);
    encodedStrings[318] = decryptString(10230, key ^ 0x7d3a2a4dae273ad3L);
    encodedStrings[319] = decryptString(28595, key ^ 0x2c3b036a2e99f286L);
    encodedStrings[320] = decryptString(5653, key ^ 0x35913d6e79998aadL);
    encodedStrings[321] = decryptString(1799, key ^ 0x50455f51cb929adcL);
    encodedStrings[322] = decryptString(7185, key ^ 0x7a218d44cd748118L);
    encodedStrings[323] = decryptString(23375, key ^ 0x4d92fecf79efc7afL);
    encodedStrings[324] = decryptString(30254, key ^ 0x4d545517426ebf4L);
    encodedStrings[325] = decryptString(26559, key ^ 0x26aa46bdcdfa7a1bL);
    encodedStrings[326] = decryptString(6758, key ^ 0x77d6c1ecac2007caL);
    encodedStrings[327] = decryptString(26244, key ^ 0x38536338eb4e7bb3L);
    encodedStrings[328] = decryptString(10471, key ^ 0x7beda3e71038b513L);
    encodedStrings[329] = decryptString(57, key ^ 0x99b55a1d2911cd7L);
    encodedStrings[330] = decryptString(22859, key ^ 0x78ab1cc819e644a4L);
    encodedStrings[331] = decryptString(23659, key ^ 0x7fafbc457cebc16cL);
    encodedStrings[332] = decryptString(13283, key ^ 0x2e0f88c04c2b2e99L);
    encodedStrings[333] = decryptString(3698, key ^ 0x74c2b368e3769299L);
    encodedStrings[334] = decryptString(23787, key ^ 0x3ca51caf86d74175L);
    encodedStrings[335] = decryptString(29176, key ^ 0x4f1d150b286c2aL);
    encodedStrings[336] = decryptString(15698, key ^ 0x3ab966205ee321f1L);
    encodedStrings[337] = decryptString(28726, key ^ 0xe1c3e1c3c286d40L);
    encodedStrings[338] = decryptString(6075, key ^ 0x4a1912658b4b0ac2L);
    encodedStrings[339] = decryptString(15508, key ^ 0x2adc8055941d216dL);
    encodedStrings[340] = decryptString(22472, key ^ 0x35af6c02f619cb5aL);
    encodedStrings[341] = decryptString(20384, key ^ 0x5c3a07ca4450d345L);
    encodedStrings[342] = decryptString(19475, key ^ 0x77e4e9ed8c06d159L);
    encodedStrings[343] = decryptString(29316, key ^ 0x3eb4d33eab9d6febL);
    encodedStrings[344] = decryptString(12854, key ^ 0x3b2057665fe7affeL);
    encodedStrings[345] = decryptString(16572, key ^ 0x1acba754bf31dc4dL);
    encodedStrings[346] = decryptString(31808, key ^ 0x3c8db3bcdef8e1d6L);
    encodedStrings[347] = decryptString(17881, key ^ 0x371048319183d82fL);
    encodedStrings[348] = decryptString(32167, key ^ 0x413b41ce3dbb6118L);
    encodedStrings[349] = decryptString(16477, key ^ 0x2215f084f807ddb1L);
    encodedStrings[350] = decryptString(26577, key ^ 0x7439a1ea521fafcL);
    encodedStrings[351] = decryptString(9956, key ^ 0x19cfecd62ea4bb82L);
  }

  /**
   * Returns the Class for the id's slot. On first use it loads the class named by the decoded text
   * with Class.forName and caches the Class in the slot; later calls, and primitive slots, get the
   * stored Class directly. getField and getMethod call it with mask 0 for the owner and type ids
   * in their descriptors.
   */
  private static Class resolveClass(long id, long mask) {
    int index = decodeString(id, mask);
    Object object = encodedStrings[index];
    try {
      if (object instanceof String) {
        // The one-argument Class.forName loads through ClassTable's own class loader and
        // initializes the class it loads.
        Class lookup = Class.forName(decodedStrings[index]);
        encodedStrings[index] = lookup;
        return lookup;
      }
    } catch(Exception e) {
      // Any lookup failure, such as a class that cannot be found, becomes an unchecked
      // RuntimeException whose message is the original exception's toString; the slot keeps its
      // text, so a later call tries again.
      throw new RuntimeException(e.toString());
    }
    // Reached when the slot already holds a Class; callers must pass ids of class slots, since a
    // Field or Method here makes the cast throw ClassCastException.
    return (Class)object;
  }

  /**
   * Looks only at fields declared by clazz itself, at any access level, and requires both the name
   * and the exact type to match, with types compared by ==; a field with the same name but another
   * type is skipped. Returns null when none matches.
   */
  private static Field findField(Class clazz, String name, Class type) {
    Field[] fields = clazz.getDeclaredFields();
    for(Field field : fields) {
      if (field.getName().equals(name) && field.getType() == type) {
        return field;
      }
    }
    return null;
  }

  /**
   * Searches clazz, then its superinterfaces, depth first in declaration order, and returns the
   * first match; it does not visit superclasses, which getField walks itself.
   */
  private static Field findFieldRecursive(Class clazz, String name, Class type) {
    Field field = findField(clazz, name, type);
    if (field != null) {
      return field;
    }
    // Fields declared in interfaces are static constants, so this finds a constant that a class
    // inherits through an interface.
    Class[] interfaces = clazz.getInterfaces();
    if (interfaces != null) {
      for(int i = 0; i < interfaces.length; ++i) {
        field = findFieldRecursive(interfaces[i], name, type);
        if (field != null) {
          return field;
        }
      }
    }
    return null;
  }

  /**
   * Returns the Field named by the id's slot, resolving and caching it on first use. The
   * descriptor names the owner class, the field name and the field type. The search starts at the
   * owner, checks its interfaces, then moves up the superclass chain, and it returns the declared
   * Field found by exact type.
   */
  public static Field getField(long id, long mask) {
    int index = decodeString(id, mask);
    Object object = encodedStrings[index];
    if (object instanceof String) {
      // Descriptor layout: ownerId \b fieldName \b typeId (ids in base 36)
      String descriptor = decodedStrings[index];
      // indexOf(8) finds the backspace char that separates descriptor parts; a descriptor without
      // one gives -1, and substring then throws.
      int ownerEnd = descriptor.indexOf(8);
      // Ids are written in base 36, so "z" is 35 and "10" is 36. For the descriptor
      // "z\bcount\b10", the owner id is 35, the name is "count" and the type id is 36.
      long ownerId = Long.parseLong(descriptor.substring(0, ownerEnd), 36);
      // Mask 0 makes decodeString use the id as is; the example ids 35 and 36 have zero top bits
      // and would both select slot 0.
      Class owner = resolveClass(ownerId, 0);
      int nameStart = ownerEnd + 1;
      int nameEnd = descriptor.indexOf(8, nameStart);
      String fieldName = descriptor.substring(nameStart, nameEnd);
      int typeStart = nameEnd + 1;
      // The type id runs from just after the second separator to the end of the text, so a field
      // descriptor has no trailing separator, unlike the descriptors read by getMethod.
      long typeId = Long.parseLong(descriptor.substring(typeStart), 36);
      Class type = resolveClass(typeId, 0);
      // Walks the owner and then its superclasses. At each level it checks the declared fields
      // first, then fields reachable through that class's interfaces, so a field declared lower in
      // the hierarchy is found before one higher up.
      for(Class clazz = owner;;) {
        Field field = findField(clazz, fieldName, type);
        if (field != null) {
          // Caching the Field in the slot makes the instanceof check above fail on later calls,
          // which then return it from the else branch without parsing again.
          encodedStrings[index] = field;
          return field;
        }
        Class[] interfaces = clazz.getInterfaces();
        if (interfaces != null) {
          for(int i = 0; i < interfaces.length; ++i) {
            field = findFieldRecursive(interfaces[i], fieldName, type);
            if (field != null) {
              encodedStrings[index] = field;
              return field;
            }
          }
        }
        // The walk ends at java.lang.Object, compared by name; the exception text names the owner,
        // the type and the field name, and the slot keeps its text.
        if (clazz.getName().equals("java.lang.Object")) {
          throw new RuntimeException("NoSuchFieldException in " + owner.getName() + ' ' + type.getName() + ' ' + fieldName);
        }
        // Moving to the superclass happens only after both the class and its interfaces have
        // failed.
        clazz = clazz.getSuperclass();
        // getSuperclass returns null for interfaces, primitive types and Object itself. Object is
        // handled just above, so this covers interface and primitive owners, whose walk continues
        // at the class in slot 11 (id 787955901289226 with mask 0 gives slot 11, as traced in
        // decodeString).
        if (clazz == null) {
          clazz = resolveClass(787955901289226L, 0);
        }
      }
    } else {
      // A slot that already holds a Field is returned; if it holds a Class or a Method, the cast
      // throws ClassCastException.
      return (Field)object;
    }
  }

  /**
   * Matches a method declared by clazz itself by name, exact return type, parameter count and each
   * exact parameter type, all compared with ==, so no widening or boxing is considered. Returns
   * the first match in getDeclaredMethods order, or null.
   */
  private static Method findMethod(Class clazz, String name, Class returnType, int argCount, Class[] argumentTypes) {
    Method[] methods = clazz.getDeclaredMethods();
    for(Method method : methods) {
      if (method.getName().equals(name) && method.getReturnType() == returnType) {
        Class[] methodArgClasses = method.getParameterTypes();
        if (methodArgClasses.length == argCount) {
          int i = 0;
          // The loop stops at the first differing parameter, and i reaches argCount only when
          // every parameter matched. With argCount 2 and a mismatch at index 1, i ends at 1 and
          // the method is skipped; with argCount 0, i is 0 at once and the method matches.
          for(; i < argCount; ++i) {
            if (methodArgClasses[i] != argumentTypes[i]) {
              break;
            }
          }
          if (i == argCount) {
            return method;
          }
        }
      }
    }
    return null;
  }

  /**
   * The same search over clazz and its superinterfaces, depth first; getMethod uses it in its
   * interface pass, which is where methods declared only in interfaces are found.
   */
  private static Method findMethodRecursive(Class clazz, String name, Class returnType, int argCount, Class[] argumentTypes) {
    Method method = findMethod(clazz, name, returnType, argCount, argumentTypes);
    if (method != null) {
      return method;
    }
    Class[] interfaces = clazz.getInterfaces();
    if (interfaces != null) {
      for(int i = 0; i < interfaces.length; ++i) {
        method = findMethodRecursive(interfaces[i], name, returnType,  argCount, argumentTypes);
        if (method != null) {
          return method;
        }
      }
    }
    return null;
  }

  /**
   * Returns the Method named by the id's slot, resolving and caching it on first use. The search
   * first walks the owner's class chain through declared methods. Only if that fails does it check
   * the interfaces of each class in the chain, so a class's own declaration wins over an interface
   * one with the same signature.
   */
  public static Method getMethod(long id, long mask) {
    int index = decodeString(id, mask);
    Object object = encodedStrings[index];
    if (object instanceof String) {
      // Descriptor layout: ownerId \b methodName \b argId... \b returnId \b (ids in base 36)
      String descriptor = decodedStrings[index];
      // Parsing starts as in getField: the owner id in base 36, then the method name between the
      // first two separators.
      int ownerEnd = descriptor.indexOf(8);
      long ownerId = Long.parseLong(descriptor.substring(0, ownerEnd), 36);
      Class owner = resolveClass(ownerId, 0);
      int nameStart = ownerEnd + 1;
      int nameEnd = descriptor.indexOf(8, nameStart);
      String methodName = descriptor.substring(nameStart, nameEnd);
      // Counts the separators after the name; each type id, including the last, must be followed
      // by one. Starting at -1 cancels the final pass, in which indexOf returns -1. For
      // "o\bm\ba\bb\br\b" the loop runs four times and typeCount ends at 3: parameter types a and
      // b, and return type r. For "o\bm\br\b" it is 1, a method with no parameters.
      int typeCount = -1;
      int separator = nameEnd;
      do {
        ++typeCount;
        ++separator;
      } while ((separator = descriptor.indexOf(8, separator)) > -1);
      // All ids but the last are parameter types; the descriptor must hold at least the return
      // type id, or the array size would be negative.
      Class[] argumentTypes = new Class[typeCount - 1];
      Class type = null;
      int typeStart = nameEnd + 1;
      // Resolves each type id in order with resolveClass; after the loop, type holds the last one,
      // the return type, which both searches and the error message use.
      for(int i = 0; i < typeCount; ++i) {
        separator = descriptor.indexOf(8, typeStart);
        type = resolveClass(Long.parseLong(descriptor.substring(typeStart, separator), 36), 0);
        if (i < typeCount-1) {
          argumentTypes[i] = type;
        }
        // Moves past the separator just found; the last id ends at the trailing separator that the
        // indexOf above locates.
        typeStart = separator + 1;
      }
      // First pass: methods declared by the owner, then by each superclass up to java.lang.Object.
      for(Class clazz = owner;;) {
        Method method = findMethod(clazz, methodName, type, typeCount-1, argumentTypes);
        if (method != null) {
          encodedStrings[index] = method;
          return method;
        }
        if (clazz.getName().equals("java.lang.Object")) {
          break;
        }
        clazz = clazz.getSuperclass();
        // A null superclass means the owner is an interface or a primitive type; this pass ends
        // here and leaves the owner to the interface pass below.
        if (clazz == null) {
          resolveClass(787955901289226L, 0);
          break;
        }
      }
      // Second pass, reached only if no class in the chain declares the method: for each class
      // from the owner upward, it searches that class's interfaces and their superinterfaces.
      for(Class clazz = owner;;) {
        Class[] interfaces = clazz.getInterfaces();
        if (interfaces != null) {
          for(int i = 0; i < interfaces.length; ++i) {
            Method method = findMethodRecursive(interfaces[i], methodName, type, typeCount - 1, argumentTypes);
            if (method != null) {
              encodedStrings[index] = method;
              return method;
            }
          }
        }
        if (clazz.getName().equals("java.lang.Object")) {
          break;
        }
        clazz = clazz.getSuperclass();
        // For an interface owner, once its own superinterfaces have been searched, the walk
        // continues at the class in slot 11.
        if (clazz == null) {
          clazz = resolveClass(787955901289226L, 0);
        }
      }
      // Reached when neither pass finds a match. The message lists the owner, the return type, the
      // name and the parameter type names, for example "NoSuchMethodException in p.Owner void
      // run(int, long)". The slot keeps its text, so a later call searches again.
      StringBuffer buffer = new StringBuffer();
      buffer.append("NoSuchMethodException in ").append(owner.getName()).append(' ').append(type.getName()).
        append(' ').append(methodName).append('(');
      int i = 0;
      // A comma goes only between names, never after the last one; with no parameters the loop
      // body never runs and the text ends in "()".
      while (i < typeCount-1) {
        buffer.append(argumentTypes[i].getName());
        if (++i < typeCount-1) {
          buffer.append(", ");
        }
      }
      buffer.append(')');
      throw new RuntimeException(buffer.toString());
    } else {
      // The cast throws ClassCastException if the slot holds a Class or a Field, so callers must
      // pass a method id.
      return (Method)object;
    }
  }

  /**
   * Each overload copies its arguments, in order, into a new Object array, with primitives boxed
   * by autoboxing: an int becomes an Integer, a char a Character. This overload returns a new
   * empty array on each call.
   */
  public static Object[] packArgs() {
    return new Object[] {  };
  }

  /**
   * The int is boxed to Integer, the wrapper that reflective calls such as Method.invoke unbox for
   * an int parameter.
   */
  public static Object[] packArgs(Object a0, int a1) {
    return new Object[] { a0, a1 };
  }

  public static Object[] packArgs(Object a0, long a1) {
    return new Object[] { a0, a1 };
  }

  public static Object[] packArgs(int a0, int a1) {
    return new Object[] { a0, a1 };
  }

  public static Object[] packArgs(Object a0, Object a1, boolean a2) {
    return new Object[] { a0, a1, a2 };
  }

  public static Object[] packArgs(Object a0, Object a1) {
    return new Object[] { a0, a1 };
  }

  public static Object[] packArgs(int a0) {
    return new Object[] { a0 };
  }

  /**
   * The char and short arguments are boxed to Character and Short, so their types survive in the
   * array.
   */
  public static Object[] packArgs(Object a0, int a1, char a2, short a3) {
    return new Object[] { a0, a1, a2, a3 };
  }

  public static Object[] packArgs(long a0) {
    return new Object[] { a0 };
  }

  public static Object[] packArgs(Object a0, int a1, int a2) {
    return new Object[] { a0, a1, a2 };
  }

  public static Object[] packArgs(Object a0, int a1, long a2) {
    return new Object[] { a0, a1, a2 };
  }

  public static Object[] packArgs(boolean a0) {
    return new Object[] { a0 };
  }

  public static Object[] packArgs(long a0, Object a1) {
    return new Object[] { a0, a1 };
  }

  /**
   * The caller's static argument types choose the overload and therefore the wrapper types. A call
   * with an int literal first cannot pick this byte overload without a cast; it picks
   * packArgs(Object, int, int) instead and stores an Integer.
   */
  public static Object[] packArgs(byte a0, int a1, int a2) {
    return new Object[] { a0, a1, a2 };
  }

  public static Object[] packArgs(Object a0) {
    return new Object[] { a0 };
  }

  /**
   * Six values in the order given; the four ints become Integers.
   */
  public static Object[] packArgs(Object a0, Object a1, int a2, int a3, int a4, int a5) {
    return new Object[] { a0, a1, a2, a3, a4, a5 };
  }

  public static Object[] packArgs(Object a0, Object a1, Object a2, long a3) {
    return new Object[] { a0, a1, a2, a3 };
  }

  // Decodes modified UTF-8 style bytes (1 to 3 bytes per char) into a String
  private static String decodeUtf8(byte[] bytes) {
    // count tracks the chars written and never exceeds the number of bytes, so a char array as
    // long as the input is enough.
    int count = 0;
    int length = bytes.length;
    char[] chars = new char[length];
    for (int i = 0; i < length; i++) {
      int value = 0xff & bytes[i];
      // Bytes below 0xC0 are copied as chars unchanged, so ASCII bytes and stray continuation
      // bytes 0x80 to 0xBF both pass through as single chars.
      if (value < 192) {
        chars[count++] = (char) value;
      } else if (value < 224) {
        char high = (char) ((value & 0x1f) << 6);
        i++;
        chars[count++] = (char) (high | (bytes[i] & 0x3f));
      } else if (i < length - 2) {
        char high = (char) ((value & 0xf) << 12);
        i++;
        char middle = (char) (high | (bytes[i] & 0x3f) << 6);
        i++;
        chars[count++] = (char) (middle | (bytes[i] & 0x3f));
      }
    }
    // Only the first count chars are used, since multi-byte sequences make the text shorter than
    // the input.
    return new String(chars, 0, count);
  }

  /**
   * Returns the plaintext for the ciphertext slot picked by table and seed, decrypting and caching
   * it on the first request for that slot. The DES key is the full 64-bit seed, while the slot
   * depends only on the seed's low 15 bits.
   */
  private static String decryptString(int table, long seed) {
    try {
      // Example: table 1 with low seed bits 0x7f18 gives 1 ^ 0x7f18 ^ 0x7f19 = 0. The result lies
      // in 0..32767, so table and seed must combine to a value below 352, the length of
      // encryptedStrings.
      int slot = table ^ (int) (seed & 0x7fffL) ^ 0x7f19;
      // A slot already cached returns at once, and this call's seed is then not used, so two calls
      // landing on one slot both get the plaintext from the first call.
      if (decryptedStrings[slot] == null) {
        Object[] state;
        try {
          // Cipher objects carry state between init and doFinal and are not meant for concurrent
          // use, so each thread gets its own set, keyed by its thread id.
          Long threadId = Thread.currentThread().getId();
          state = (Object[]) cipherStates.get(threadId);
          if (state == null) {
            state = new Object[3];
            // With CBC and PKCS5 padding, doFinal strips the padding and throws if the padding
            // does not check out, for example when the key is wrong.
            state[0] = Cipher.getInstance("DES/CBC/PKCS5Padding");
            state[1] = SecretKeyFactory.getInstance("DES");
            // The IV is eight zero bytes, so the plaintext of the first block is the plain DES
            // decryption of that block.
            state[2] = new IvParameterSpec(new byte[8]);
            cipherStates.put(threadId, state);
          }
        } catch (Exception e) {
          // Failure to get DES from the installed providers is wrapped with a fixed message and
          // the original cause.
          throw new RuntimeException("com/jetbrains/rdserver/actions/d", e);
        }
        // The DES key is the seed's bytes, most significant first
        byte[] keyBytes = new byte[8];
        // For seed 0x0102030405060708 the key bytes are 01 02 03 04 05 06 07 08.
        keyBytes[0] = (byte) (seed >>> 56);
        for (int i = 1; i < 8; i++) {
          // Shifting left by i*8 drops the higher bytes, and >>> 56 then keeps the next one: for i
          // = 1, 0x0102030405060708 becomes 0x0203040506070800, and 0x02 is kept.
          keyBytes[i] = (byte) (seed << i * 8 >>> 56);
        }
        // DESKeySpec reads the first 8 bytes. DES uses 56 of the 64 bits, with the lowest bit of
        // each byte as parity, so seeds that differ only in those bits give the same key.
        DESKeySpec spec = new DESKeySpec(keyBytes);
        // The factory and cipher come from the thread's saved state; init runs on every decryption
        // so that each slot is decrypted with its own key.
        SecretKey key = ((SecretKeyFactory) state[1]).generateSecret(spec);
        ((Cipher) state[0]).init(Cipher.DECRYPT_MODE, key, (IvParameterSpec) state[2]);
        // ISO-8859-1 maps each char from 0 to 255 to the byte of the same value, so the octal
        // escapes in encryptedStrings become exactly the ciphertext bytes.
        byte[] encrypted = encryptedStrings[slot].getBytes("ISO-8859-1");
        // The plaintext bytes are turned into chars by decodeUtf8 rather than by a Charset, and
        // the String is cached before being returned.
        decryptedStrings[slot] = decodeUtf8(((Cipher) state[0]).doFinal(encrypted));
      }
      return decryptedStrings[slot];
    } catch (Throwable thrown) {
      // Any Throwable, checked or not, is passed on unchanged through rethrow; the throw in front
      // only satisfies the compiler, since rethrow never returns normally.
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred at the call site, and the cast to a type variable is unchecked and erased, so
    // the original Throwable propagates even when it is a checked exception that neither method
    // declares.
    throw (T) thrown;
  }

}
