/*
 * A caller-driven stack machine: each call to execute performs one opcode on five parallel typed
 * arrays that share a single stack pointer, and returns 0, or the opcode itself when it is not
 * recognised. The constructors seed local slots 15 to 20, and the caller passes values in through
 * offset, objectInput and floatInput. Results come back through intResult, longResult, floatResult
 * and returnObject. Opcode 2 fixes readIndex at sp minus offset, and opcodes 3, 12, 62 and 63 then
 * read upward from there, so opcode 2 must come before them because readIndex starts at -1.
 */
package com.sysabex;

/**
 * Small stack machine: each call to {@link #execute(int)} runs one opcode against
 * typed stacks whose upper slots (15 and above) double as local variables.
 */
public class StackMachine {
    /**
     * The number of slots opcode 2 drops from sp; opcode 8 also pushes this value as an int.
     */
    public int offset;

    public double doubleValue;

    public float floatResult;

    public float floatInput;

    public long longValue;

    public int intResult;

    public Object returnObject;

    /**
     * All five arrays are indexed by the same sp, so a push writes only one of them at position
     * sp. Indexes 15 to 27 serve as locals, and the operand stack grows upward from 0 toward them.
     */
    private final int[] intStack = new int[28];

    private final long[] longStack = new long[28];

    private final float[] floatStack = new float[28];

    private final double[] doubleStack = new double[28];

    private final Object[] objectStack = new Object[28];

    public long longResult;

    public double doubleResult;

    /**
     * The next free slot, shared by every typed array; opcode 23 resets it to 1.
     */
    private int sp;

    /**
     * The read cursor used by opcodes 3, 12, 62 and 63; each of them advances it by one after
     * reading.
     */
    private int readIndex;

    public Object objectInput;


    /**
     * Handled opcodes return 0, and any other value is echoed back, so execute(99) returns 99 and
     * leaves every field untouched.
     */
    public int execute(int command) {
        int returnCode = 0;
        switch (command) {
            case 1:
                objectStack[sp++] = objectStack[15];
                break;
            case 2:
                // With sp 5 and offset 2, both sp and readIndex become 3, and the following reads
                // take slots 3, 4 and so on.
                readIndex = (sp -= offset);
                break;
            case 3:
                returnObject = objectStack[readIndex];
                // The slot is cleared once it has been copied into returnObject, then the cursor
                // moves on.
                objectStack[readIndex++] = null;
                break;
            case 4:
                objectStack[sp++] = objectStack[16];
                break;
            case 5:
                intStack[sp++] = 2;
                intStack[sp++] = 2;
                break;
            case 6:
                sp--;
                // With ints 7 and 3 and sp 2, sp goes to 1 and slot 0 becomes 7 % 3 = 1. A second
                // decrement then takes sp to 0, and object slot 0 is set to null.
                intStack[sp - 1] = intStack[sp - 1] % intStack[sp];
                sp--;
                objectStack[sp] = null;
                break;
            case 7:
                break;
            case 8:
                intStack[sp++] = offset;
                break;
            case 9:
                // The constant is written at sp without advancing sp and added into the top slot,
                // so a top of 10 becomes 125 and sp is unchanged.
                intStack[sp] = 115;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                break;
            case 10:
                // Duplicates the top int and then pushes 128 above the copy, a net gain of two
                // slots.
                intStack[sp] = intStack[sp - 1];
                sp++;
                intStack[sp++] = 128;
                break;
            case 11:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] % intStack[sp];
                break;
            case 12:
                intResult = intStack[readIndex++];
                break;
            case 13:
                // Pops the top and sets intResult to 1 when it is zero, otherwise to 0; opcode 38
                // is the inverse.
                intResult = intStack[--sp] == 0 ? 1 : 0;
                break;
            case 14:
                intStack[sp] = 2;
                // Slot sp serves as scratch for the divisor, so the top is replaced by its
                // remainder mod 2 and sp stays put.
                intStack[sp - 1] = intStack[sp - 1] % intStack[sp];
                break;
            case 15:
                // Hands back the top object and clears its slot while sp is left where it was.
                returnObject = objectStack[sp - 1];
                objectStack[sp - 1] = null;
                break;
            case 16:
                objectStack[sp++] = objectStack[15];
                objectStack[sp++] = objectStack[16];
                break;
            case 17:
                intStack[sp++] = 5;
                intStack[sp++] = 0;
                break;
            case 18:
                sp--;
                intStack[sp - 1] = intStack[sp - 1] / intStack[sp];
                break;
            case 19:
                objectStack[--sp] = null;
                break;
            case 20:
                intResult = intStack[--sp];
                break;
            case 21:
                intStack[sp++] = 0;
                break;
            case 22:
                intStack[sp++] = 1;
                break;
            case 23:
                // Clears object slots from sp - 1 down to 0; with sp 0 the loop starts at -1 and
                // does not run. objectInput then becomes the only entry, at slot 0.
                for (int i = sp -= 1; i >= 0; --i) {
                    objectStack[i] = null;
                }
                sp = 1;
                objectStack[0] = objectInput;
                break;
            case 24:
                // Duplicates the top object.
                objectStack[sp] = objectStack[sp - 1];
                sp++;
                break;
            case 25:
                objectStack[sp++] = objectInput;
                break;
            case 26:
                // Copies the top two objects in their order, so [a, b] becomes [a, b, a, b] and sp
                // rises by 2.
                objectStack[sp + 1] = objectStack[sp - 1];
                objectStack[sp] = objectStack[sp - 2];
                sp += 2;
                break;
            case 27: {
                sp -= 1;
                Object popped = objectStack[sp];
                objectStack[sp] = null;
                // Like opcodes 28, 48, 49, 52 and 53, this pops the top object, nulls the vacated
                // slot, and stores the value in a fixed local.
                objectStack[16] = popped;
                break;
            }
            case 28: {
                sp -= 1;
                Object popped = objectStack[sp];
                objectStack[sp] = null;
                objectStack[17] = popped;
                break;
            }
            case 29:
                --sp;
                // Int locals live in intStack at indexes that object locals also use; the arrays
                // are separate, so the values do not collide.
                intStack[18] = intStack[sp];
                break;
            case 30:
                --sp;
                intStack[19] = intStack[sp];
                break;
            case 31:
                objectStack[sp++] = objectStack[17];
                // The object goes to index sp and the int to index sp + 1, each in its own array,
                // and sp rises by 2.
                intStack[sp++] = intStack[18];
                break;
            case 32:
                intStack[sp++] = intStack[19];
                break;
            case 33:
                intStack[sp++] = 2;
                intStack[sp++] = 2;
                sp--;
                // Pushes 2 and 2, then folds them into 2 % 2 = 0, leaving a net one new slot.
                intStack[sp - 1] %= intStack[sp];
                break;
            case 34:
                intStack[sp++] = 89;
                break;
            case 35:
                --sp;
                intStack[sp - 1] = intStack[sp - 1] + intStack[sp];
                break;
            case 36:
                intStack[sp] = intStack[sp - 1];
                sp++;
                break;
            case 37:
                intStack[sp++] = 128;
                break;
            case 38:
                --sp;
                intResult = intStack[sp] == 0 ? 0 : 1;
                break;
            case 39:
                objectStack[sp++] = objectStack[15];
                objectStack[sp++] = objectStack[16];
                objectStack[sp++] = objectStack[17];
                break;
            case 40:
                objectStack[sp++] = objectStack[18];
                break;
            case 41:
                intStack[sp++] = intStack[20];
                break;
            case 42:
                objectStack[sp++] = objectStack[16];
                objectStack[sp++] = objectStack[15];
                break;
            case 43:
                // Repeats the two-entry copy of opcode 26 three times, so [a, b] grows to eight
                // entries, alternating a and b, and sp rises by 6.
                objectStack[sp + 1] = objectStack[sp - 1];
                objectStack[sp] = objectStack[sp - 2];
                sp += 2;
                objectStack[sp + 1] = objectStack[sp - 1];
                objectStack[sp] = objectStack[sp - 2];
                sp += 2;
                objectStack[sp + 1] = objectStack[sp - 1];
                objectStack[sp] = objectStack[sp - 2];
                sp += 2;
                break;
            case 44:
                // Widens the top int into longStack at the same index; sp does not move.
                longStack[sp - 1] = intStack[sp - 1];
                break;
            case 45:
                --sp;
                // Long locals 18 and 21 are read back by opcode 56.
                longStack[18] = longStack[sp];
                break;
            case 46:
                --sp;
                longStack[21] = longStack[sp];
                break;
            case 47:
                --sp;
                intStack[20] = intStack[sp];
                break;
            case 48: {
                sp -= 1;
                Object popped = objectStack[sp];
                objectStack[sp] = null;
                objectStack[23] = popped;
                break;
            }
            case 49: {
                sp -= 1;
                Object popped = objectStack[sp];
                objectStack[sp] = null;
                objectStack[27] = popped;
                break;
            }
            case 50:
                objectStack[sp++] = objectStack[27];
                break;
            case 51:
                --sp;
                intStack[24] = intStack[sp];
                break;
            case 52: {
                sp -= 1;
                Object popped = objectStack[sp];
                objectStack[sp] = null;
                objectStack[25] = popped;
                break;
            }
            case 53: {
                sp -= 1;
                Object popped = objectStack[sp];
                objectStack[sp] = null;
                objectStack[26] = popped;
                break;
            }
            case 54:
                // Pushes the caller-supplied floatInput; opcode 55 can then store it in float
                // local 27.
                floatStack[sp++] = floatInput;
                break;
            case 55:
                --sp;
                floatStack[27] = floatStack[sp];
                break;
            case 56:
                longStack[sp++] = longStack[18];
                longStack[sp++] = longStack[21];
                // Pushes long locals 18 and 21 followed by a zero, so sp rises by 3.
                longStack[sp++] = 0;
                break;
            case 57:
                objectStack[sp++] = objectStack[23];
                break;
            case 58:
                intStack[sp++] = intStack[24];
                break;
            case 59:
                objectStack[sp++] = objectStack[25];
                break;
            case 60:
                objectStack[sp++] = objectStack[26];
                break;
            case 61:
                floatStack[sp++] = floatStack[27];
                break;
            case 62:
                longResult = longStack[readIndex++];
                break;
            case 63:
                floatResult = floatStack[readIndex++];
                break;
            case 64:
                objectStack[18] = objectInput;
                break;
            case 65:
                objectStack[sp++] = objectStack[17];
                break;
            case 66:
                objectStack[sp++] = objectStack[15];
                objectStack[sp++] = objectStack[15];
                break;
            case 67:
                objectStack[sp++] = objectStack[15];
                // Pushes local 15 and then swaps the top two, so [x] becomes [local15, x] and the
                // new value ends up under the old top.
                Object top = objectStack[sp - 1];
                objectStack[sp - 1] = null;
                Object below = objectStack[sp - 2];
                objectStack[sp - 2] = null;
                objectStack[sp - 1] = below;
                objectStack[sp - 2] = top;
                break;
            case 68:
                objectStack[16] = objectInput;
                break;
            case 69:
                intStack[sp++] = 81;
                break;
            case 70:
                // Java evaluates the target index sp - 2 before --sp runs. With [4, 5] and sp 2,
                // slot 0 becomes 9 and sp becomes 1; the next line writes slot 0's value into slot
                // 1, leaving [9, 9] with sp 2.
                intStack[sp - 2] = intStack[sp - 2] + intStack[--sp];
                intStack[sp++] = intStack[sp - 2];
                break;
            case 71:
                intStack[sp++] = 2;
                break;
            case 72:
                intStack[sp++] = 75;
                break;
            case 73:
                intStack[sp++] = 0;
                break;
            case 74:
                sp--;
                // Same pattern as opcode 6 but with division; a zero divisor makes Java's int
                // division throw ArithmeticException.
                intStack[sp - 1] = intStack[sp - 1] / intStack[sp];
                sp--;
                objectStack[sp] = null;
                break;
            case 75:
                intStack[sp++] = 123;
                break;
            case 76:
                intStack[sp++] = 63;
                break;
            case 77:
                // Reduces the top int modulo 128 in place, using slot sp as scratch.
                intStack[sp] = 128;
                intStack[sp - 1] = intStack[sp - 1] % intStack[sp];
                break;
            case 78:
                intStack[sp++] = 17;
                break;
            case 79:
                intStack[sp++] = 94;
                break;
            case 80:
                intStack[sp++] = 93;
                break;
            case 81:
                intStack[sp++] = 7;
                break;
            default:
                // Unknown opcodes change no state and are reported back to the caller.
                returnCode = command;
        }

        return returnCode;
    }

    /**
     * Seeds object locals 15 to 18 and int locals 19 and 20. readIndex stays invalid until opcode
     * 2 sets it.
     */
    public StackMachine(Object objectOne, Object objectTwo, Object objectThree, Object objectFour, int intOne, int intTwo) {
        objectStack[15] = objectOne;
        objectStack[16] = objectTwo;
        objectStack[17] = objectThree;
        objectStack[18] = objectFour;
        intStack[19] = intOne;
        intStack[20] = intTwo;
        sp = 0;
        readIndex = -1;
    }

    /**
     * Only object locals 15 and 16 are seeded; every other slot keeps the array default of null or
     * zero.
     */
    public StackMachine(Object objectOne, Object objectTwo) {
        objectStack[15] = objectOne;
        objectStack[16] = objectTwo;
        sp = 0;
        readIndex = -1;
    }
}
