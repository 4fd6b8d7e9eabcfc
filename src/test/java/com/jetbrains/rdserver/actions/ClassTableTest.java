/*
 * Checks that ClassTable turns numeric ids into reflective fields and methods of JDK classes, with
 * Integer, Math, Stack, StringBuilder and ObjectOutputStream members as known targets. Each test
 * calls getField or getMethod with a second argument of 0 and inspects the returned member, its
 * declaring class, its identity across calls, or the RuntimeException message when no such member
 * exists.
 */
package com.jetbrains.rdserver.actions;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.ObjectStreamConstants;
import java.lang.reflect.Field;
import java.util.Vector;

import org.junit.Test;

public class ClassTableTest {
  // Ids of table entries, as the comments in ClassTable's encryptedStrings list them
  private static final long MATH_MAX = 12089827749521004L;
  private static final long INTEGER_MAX_VALUE = 14392988366804238L;
  /**
   * Names a long MAX_VALUE on Integer, which declares none, so its lookup is expected to fail.
   */
  private static final long INTEGER_MAX_VALUE_LONG = 16418357991303295L;
  private static final long OBJECT_OUTPUT_STREAM_STREAM_MAGIC = 18249129817376418L;
  private static final long STACK_ELEMENT_COUNT = 20295586663684373L;
  private static final long STACK_SIZE = 21204545321680584L;
  private static final long STRING_BUILDER_IS_EMPTY = 22670204974433151L;
  /**
   * Names subSequence(int, long), a signature CharSequence lacks, so this lookup should fail too.
   */
  private static final long CHAR_SEQUENCE_SUB_SEQUENCE = 24436028974942869L;

  @Test
  public void getFieldReturnsTheFieldItsEntryNames() throws Exception {
    Field field = ClassTable.getField(INTEGER_MAX_VALUE, 0);
    // The type check shows the entry selects the field's type as well as its name.
    assertSame(int.class, field.getType());
    assertEquals(Integer.MAX_VALUE, field.get(null));
  }

  @Test
  public void getMethodReturnsTheMethodItsEntryNames() throws Exception {
    // invoke spreads the array from packArgs over the two int parameters, so max(3, 7) gives 7.
    assertEquals(7, ClassTable.getMethod(MATH_MAX, 0).invoke(null, ClassTable.packArgs(3, 7)));
  }

  @Test
  public void packArgsBoxesTheArgumentsInOrder() {
    assertArrayEquals(new Object[] { "a", 1, 'c', (short) 2 }, ClassTable.packArgs("a", 1, 'c', (short) 2));
  }

  @Test
  public void fieldsAreFoundThroughInterfacesAndSuperclasses() {
    // ObjectOutputStream gets STREAM_MAGIC from the ObjectStreamConstants interface, and Stack
    // gets elementCount from its superclass Vector.
    assertSame(ObjectStreamConstants.class, ClassTable.getField(OBJECT_OUTPUT_STREAM_STREAM_MAGIC, 0).getDeclaringClass());
    assertSame(Vector.class, ClassTable.getField(STACK_ELEMENT_COUNT, 0).getDeclaringClass());
  }

  @Test
  public void methodsAreFoundInSuperclassesBeforeInterfaces() {
    assertSame(Vector.class, ClassTable.getMethod(STACK_SIZE, 0).getDeclaringClass());
    assertSame(CharSequence.class, ClassTable.getMethod(STRING_BUILDER_IS_EMPTY, 0).getDeclaringClass());
  }

  @Test
  public void resolvedMembersAreCached() {
    // Repeated calls return the same instance, so later lookups hand back a stored member.
    assertSame(ClassTable.getField(INTEGER_MAX_VALUE, 0), ClassTable.getField(INTEGER_MAX_VALUE, 0));
    assertSame(ClassTable.getMethod(MATH_MAX, 0), ClassTable.getMethod(MATH_MAX, 0));
  }

  @Test
  public void missingMembersAreNamedInTheError() {
    // The message gives the exception type, then "in" and the class name, then the member's type
    // and name.
    assertEquals("NoSuchFieldException in java.lang.Integer long MAX_VALUE",
        assertThrows(RuntimeException.class, () -> ClassTable.getField(INTEGER_MAX_VALUE_LONG, 0)).getMessage());
    assertEquals("NoSuchMethodException in java.lang.CharSequence java.lang.CharSequence subSequence(int, long)",
        assertThrows(RuntimeException.class, () -> ClassTable.getMethod(CHAR_SEQUENCE_SUB_SEQUENCE, 0)).getMessage());
  }
}
