/*
 * Runs a small stack machine one instruction at a time: a caller sets the public input fields and
 * operand, calls execute with an opcode, then reads the public result fields. Five typed arrays of
 * 27 entries share one stack pointer, so a stack position holds an int, long, float, double or
 * object value depending on which opcode wrote it. Indices 15 to 26 of these arrays serve as fixed
 * variable slots that the constructors seed and several opcodes store to or load from. A separate
 * read cursor, set by opcode 2, lets later opcodes take dropped values out in push order.
 */
package com.sysabex;

public class BytecodeInterpreter {
    public double doubleInput;
    public long longResult;
    public Object objectArg;
    public int intResult;
    public float floatInput;
    public float floatResult;
    /**
     * All typed stacks are indexed by the same stackTop, so pushing an int at position n leaves
     * the long, float and object entries at n as they were, and an opcode reading another type
     * there sees whatever that array last held.
     */
    private final int[] intStack = new int[27];
    private final long[] longStack = new long[27];
    private final float[] floatStack = new float[27];
    private final double[] doubleStack = new double[27];
    private final Object[] objectStack = new Object[27];
    /**
     * Number of occupied stack positions; the next push writes at this index, and both
     * constructors start it at 0.
     */
    private int stackTop;
    /**
     * Opcode 2 must run before opcodes 3, 10, 58 or 59, since the constructors leave this at -1
     * and indexing -1 throws ArrayIndexOutOfBoundsException.
     */
    private int readIndex;
    public long longInput;
    public Object objectResult;
    /**
     * Count consumed by opcode 2 and the int pushed by opcode 7; set it before calling execute.
     */
    public int operand;
    public double doubleResult;

    // Executes one stack-machine instruction; returns 0 when handled, otherwise the opcode itself.
    public int execute(int opcode) {
        // Any opcode outside 1 to 78 reaches the default branch and is returned unchanged, so only
        // a nonzero return tells the caller the instruction was not handled; opcode 6 is handled
        // but changes nothing.
        switch (opcode) {
            case 1:
                // Pushes the objects in slots 15 and 16, which the constructors fill from their
                // first two arguments.
                objectStack[stackTop++] = objectStack[15];
                objectStack[stackTop++] = objectStack[16];
                return 0;
            case 2:
                // Drops the top operand entries and points readIndex at the lowest
                // one, so later reads take them in push order.
                stackTop -= operand;
                readIndex = stackTop;
                return 0;
            case 3:
                // Takes the next object in push order and clears its entry, so the stack no longer
                // holds that reference.
                objectResult = objectStack[readIndex];
                objectStack[readIndex++] = null;
                return 0;
            case 4:
                intStack[stackTop++] = 2;
                intStack[stackTop++] = 2;
                return 0;
            case 5:
                stackTop -= 1;
                // Replaces the second int with second % top, then drops that result as well and
                // clears the object entry at its position; Java's % throws ArithmeticException
                // when the top int is 0.
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                stackTop -= 1;
                objectStack[stackTop] = null;
                return 0;
            case 6:
                return 0;
            case 7:
                intStack[stackTop++] = operand;
                return 0;
            case 8:
                intStack[stackTop++] = 47;
                return 0;
            case 9:
                stackTop -= 1;
                // Adds the top two ints, duplicates the sum and pushes 128 above it; for 5 and 3
                // the stack ends 8, 8, 128, and a following opcode 11 leaves 8, 8.
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                intStack[stackTop] = intStack[stackTop - 1];
                stackTop++;
                intStack[stackTop++] = 128;
                return 0;
            case 10:
                intResult = intStack[readIndex++];
                return 0;
            case 11:
                stackTop -= 1;
                intStack[stackTop - 1] = intStack[stackTop - 1] % intStack[stackTop];
                return 0;
            case 12:
                intStack[stackTop++] = 2;
                return 0;
            case 13:
                stackTop -= 1;
                // Pops an int and sets intResult to 1 when it was zero and 0 otherwise; opcode 15
                // gives the opposite.
                intResult = intStack[stackTop] != 0 ? 0 : 1;
                return 0;
            case 14:
                intStack[stackTop++] = 97;
                return 0;
            case 15:
                stackTop -= 1;
                intResult = intStack[stackTop] == 0 ? 0 : 1;
                return 0;
            case 16:
                objectStack[stackTop++] = objectStack[15];
                return 0;
            case 17:
                // Duplicates the top object, then pushes slot 16 above the copy.
                objectStack[stackTop] = objectStack[stackTop - 1];
                stackTop++;
                objectStack[stackTop++] = objectStack[16];
                return 0;
            case 18:
                // Java evaluates the left index before the right side, so the old top is copied
                // into the free entry above it and stackTop then rises by one, duplicating the top
                // object.
                objectStack[stackTop] = objectStack[stackTop++ - 1];
                return 0;
            case 19:
                objectStack[stackTop++] = objectArg;
                return 0;
            case 20: {
                stackTop -= 1;
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null;
                // Pops the top object into slot 16, clearing the vacated entry; opcodes 1, 17, 23,
                // 38 and 72 push slot 16 back.
                objectStack[16] = value;
                return 0;
            }
            case 21:
                stackTop -= 1;
                // Pops an int into slot 17, which opcode 24 reloads; opcodes 22 and 25 do the same
                // with slot 18.
                intStack[17] = intStack[stackTop];
                return 0;
            case 22:
                stackTop -= 1;
                intStack[18] = intStack[stackTop];
                return 0;
            case 23:
                objectStack[stackTop++] = objectStack[16];
                return 0;
            case 24:
                intStack[stackTop++] = intStack[17];
                return 0;
            case 25:
                intStack[stackTop++] = intStack[18];
                return 0;
            case 26:
                stackTop -= 1;
                objectStack[stackTop] = null;
                return 0;
            case 27:
                intStack[stackTop++] = 49;
                return 0;
            case 28:
                stackTop -= 1;
                intStack[stackTop - 1] = intStack[stackTop - 1] + intStack[stackTop];
                return 0;
            case 29:
                // Duplicates the top int as opcode 18 does for objects, then reduces the copy
                // modulo 128 and drops the divisor; for 300 the stack ends 300, 44.
                intStack[stackTop] = intStack[stackTop++ - 1];
                intStack[stackTop++] = 128;
                intStack[stackTop - 2] %= intStack[stackTop - 1];
                stackTop -= 1;
                return 0;
            case 30:
                intStack[stackTop++] = 2;
                // Pushes 2 and folds it into the int below, leaving that int % 2; -3 gives -1
                // because Java's remainder keeps the sign of the dividend.
                intStack[stackTop - 2] = intStack[stackTop - 2] % intStack[stackTop - 1];
                stackTop -= 1;
                return 0;
            case 31:
                // Copies the top object to objectResult and clears its entry without moving
                // stackTop, so the position stays counted but holds null.
                objectResult = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                return 0;
            case 32:
                objectStack[stackTop++] = null;
                return 0;
            case 33:
                // Pops the top int into intResult; unlike opcode 10 this moves stackTop rather
                // than the read cursor.
                intResult = intStack[--stackTop];
                return 0;
            case 34:
                intStack[stackTop++] = 98;
                return 0;
            case 35:
                intStack[stackTop++] = 88;
                return 0;
            case 36:
                // Clears each occupied object entry from the top down, then restarts the stack
                // with objectArg as its only entry; int, long and float entries are left in place.
                for (int i = stackTop - 1; i >= 0; i--) {
                    objectStack[i] = null;
                }
                stackTop = 0;
                objectStack[stackTop++] = objectArg;
                return 0;
            case 37:
                intStack[stackTop++] = intStack[19];
                objectStack[stackTop++] = objectStack[15];
                return 0;
            case 38:
                objectStack[stackTop++] = objectStack[16];
                objectStack[stackTop++] = objectStack[17];
                objectStack[stackTop++] = objectStack[18];
                return 0;
            case 39:
                intStack[stackTop++] = intStack[19];
                return 0;
            case 40:
                intStack[stackTop++] = intStack[20];
                return 0;
            case 41:
                // duplicates the top two object slots three times
                objectStack[stackTop + 1] = objectStack[stackTop - 1];
                objectStack[stackTop] = objectStack[stackTop - 2];
                stackTop += 2;
                objectStack[stackTop + 1] = objectStack[stackTop - 1];
                objectStack[stackTop] = objectStack[stackTop - 2];
                stackTop += 2;
                objectStack[stackTop + 1] = objectStack[stackTop - 1];
                objectStack[stackTop] = objectStack[stackTop - 2];
                stackTop += 2;
                return 0;
            case 42:
                // Widens the top int to long in place; the long entry at that position takes the
                // value, the int entry keeps it, and stackTop does not change.
                longStack[stackTop - 1] = intStack[stackTop - 1];
                return 0;
            case 43:
                stackTop -= 1;
                // Pops a long into slot 17, and opcode 44 pops one into slot 19; opcode 54 pushes
                // both back followed by 0L.
                longStack[17] = longStack[stackTop];
                return 0;
            case 44:
                stackTop -= 1;
                longStack[19] = longStack[stackTop];
                return 0;
            case 45:
                stackTop -= 1;
                intStack[21] = intStack[stackTop];
                return 0;
            case 46: {
                stackTop -= 1;
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null;
                // Pops an object into slot 22; opcodes 47, 50 and 51 fill slots 26, 24 and 25 the
                // same way, and opcodes 48, 56 and 57 push them back.
                objectStack[22] = value;
                return 0;
            }
            case 47: {
                stackTop -= 1;
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[26] = value;
                return 0;
            }
            case 48:
                objectStack[stackTop++] = objectStack[26];
                return 0;
            case 49:
                stackTop -= 1;
                // Int slot 23 is pushed back by opcode 56 between the objects from slots 22 and
                // 24.
                intStack[23] = intStack[stackTop];
                return 0;
            case 50: {
                stackTop -= 1;
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[24] = value;
                return 0;
            }
            case 51: {
                stackTop -= 1;
                Object value = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[25] = value;
                return 0;
            }
            case 52:
                // Pushes floatInput, which the caller sets beforehand; opcode 53 pops a float into
                // slot 26 and opcode 57 reloads it.
                floatStack[stackTop++] = floatInput;
                return 0;
            case 53:
                stackTop -= 1;
                floatStack[26] = floatStack[stackTop];
                return 0;
            case 54:
                longStack[stackTop++] = longStack[17];
                longStack[stackTop++] = longStack[19];
                longStack[stackTop++] = 0L;
                return 0;
            case 55:
                intStack[stackTop++] = intStack[21];
                return 0;
            case 56:
                objectStack[stackTop++] = objectStack[22];
                intStack[stackTop++] = intStack[23];
                objectStack[stackTop++] = objectStack[24];
                return 0;
            case 57:
                objectStack[stackTop++] = objectStack[25];
                floatStack[stackTop++] = floatStack[26];
                return 0;
            case 58:
                // Reads the long at the read cursor and advances it; opcode 59 does the same for
                // floats, as 3 and 10 do for objects and ints.
                longResult = longStack[readIndex++];
                return 0;
            case 59:
                floatResult = floatStack[readIndex++];
                return 0;
            case 60:
                // Stores objectArg into slot 17 without touching the stack, replacing what the
                // six-argument constructor put there; opcode 62 does the same for slot 16.
                objectStack[17] = objectArg;
                return 0;
            case 61:
                objectStack[stackTop++] = objectStack[17];
                return 0;
            case 62:
                objectStack[16] = objectArg;
                return 0;
            case 63: {
                // Swaps the top two objects through two temporaries; with A, B on top the stack
                // ends B, A.
                Object top = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                Object tmp = objectStack[stackTop - 2];
                objectStack[stackTop - 2] = null;
                objectStack[stackTop - 1] = tmp;
                objectStack[stackTop - 2] = top;
                return 0;
            }
            case 64:
                intStack[stackTop++] = 2;
                intStack[stackTop++] = 2;
                // Pushes 2 and 2, then folds them into 2 % 2, so the net effect is one pushed int
                // 0.
                intStack[stackTop - 2] = intStack[stackTop - 2] % intStack[stackTop - 1];
                stackTop -= 1;
                return 0;
            case 65:
                // Computes the int below modulo 2 but then lowers stackTop by 2, removing both the
                // result and the pushed 2, and clears the object entry at the result's position,
                // so the net effect is one pop.
                intStack[stackTop++] = 2;
                intStack[stackTop - 2] = intStack[stackTop - 2] % intStack[stackTop - 1];
                stackTop -= 2;
                objectStack[stackTop] = null;
                return 0;
            case 66:
                intStack[stackTop++] = 85;
                // Adds 85 to the top int; opcodes 70 and 75 add 121 and 7, and int addition wraps,
                // so Integer.MAX_VALUE plus 7 becomes Integer.MIN_VALUE plus 6.
                intStack[stackTop - 2] = intStack[stackTop - 2] + intStack[stackTop - 1];
                stackTop -= 1;
                return 0;
            case 67:
                intStack[stackTop] = intStack[stackTop - 1];
                stackTop++;
                return 0;
            case 68:
                intStack[stackTop++] = 128;
                // Replaces the top int with its remainder modulo 128; 200 becomes 72 and -200
                // becomes -72.
                intStack[stackTop - 2] = intStack[stackTop - 2] % intStack[stackTop - 1];
                stackTop -= 1;
                return 0;
            case 69:
                intStack[stackTop++] = 63;
                return 0;
            case 70:
                intStack[stackTop++] = 121;
                intStack[stackTop - 2] = intStack[stackTop - 2] + intStack[stackTop - 1];
                stackTop -= 1;
                return 0;
            case 71:
                intStack[stackTop++] = 128;
                return 0;
            case 72:
                intStack[stackTop++] = intStack[19];
                // Pushes the same int as opcode 37, followed by object slots 15 and 16, each at
                // its own next position.
                objectStack[stackTop++] = objectStack[15];
                objectStack[stackTop++] = objectStack[16];
                return 0;
            case 73:
                objectStack[stackTop++] = objectStack[18];
                return 0;
            case 74: {
                // Replaces the top object with the length of the int array it holds, stored in the
                // int entry at the same position; a value that is not an int[] throws
                // ClassCastException and null throws NullPointerException.
                int[] array = (int[]) objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                intStack[stackTop - 1] = array.length;
                return 0;
            }
            case 75:
                intStack[stackTop++] = 7;
                intStack[stackTop - 2] = intStack[stackTop - 2] + intStack[stackTop - 1];
                stackTop -= 1;
                return 0;
            case 76:
                intStack[stackTop++] = 0;
                return 0;
            case 77:
                intStack[stackTop++] = 1;
                return 0;
            case 78:
                intStack[stackTop++] = 30;
                return 0;
            default:
                return opcode;
        }
    }

    /**
     * Seeds object slots 15 to 18 and int slots 19 and 20, which the load opcodes read; the stack
     * starts empty and the read cursor at -1 until opcode 2 sets it.
     */
    public BytecodeInterpreter(Object first, Object second, Object third, Object fourth, int firstInt, int secondInt) {
        objectStack[15] = first;
        objectStack[16] = second;
        objectStack[17] = third;
        objectStack[18] = fourth;
        intStack[19] = firstInt;
        intStack[20] = secondInt;
        stackTop = 0;
        readIndex = -1;
    }

    /**
     * Fills only object slots 15 and 16, so opcodes that read slots 17 to 20, such as 38 or 39,
     * get null or 0 unless other opcodes have stored there first.
     */
    public BytecodeInterpreter(Object first, Object second) {
        objectStack[15] = first;
        objectStack[16] = second;
        stackTop = 0;
        readIndex = -1;
    }
}
