/*
 * Runs one opcode per call to execute, over five parallel typed arrays that share a single
 * stackTop, so every push advances the same index whichever array gets the value. Indices 15 to 27
 * act as fixed registers: the constructors seed some of them, and many opcodes load from or store
 * into them, while operand pushes start at index 0. Results are read either from the top of the
 * stack or, once opcode 2 has set readIndex, one after another upward from the start of the frame.
 * Opcodes with no case come back as the return value, so the caller can handle them.
 */
package com.sysabex;

/**
 * Interpreter for a small stack machine. Each opcode moves values between typed
 * operand stacks, fixed slots in those stacks and the public input/result fields.
 */
public class StackInterpreter {
    public double doubleInput;
    public double doubleResult;
    public float floatInput;
    public float floatResult;
    public int intResult;
    public long longInput;
    public long longResult;
    public Object objectInput;
    public Object objectResult;
    /**
     * Subtracted from stackTop by opcode 2 and pushed as an int by opcode 8.
     */
    public int stackOffset;
    /**
     * Length 28 covers the highest fixed slot, index 27, which opcodes 46, 47, 53 and 59 use.
     */
    private final double[] doubleStack = new double[28];
    private final float[] floatStack = new float[28];
    private final int[] intStack = new int[28];
    private final long[] longStack = new long[28];
    private final Object[] objectStack = new Object[28];
    /**
     * Next free index, shared by all five arrays; it starts at 0.
     */
    private int stackTop;
    /**
     * Stays -1 until opcode 2 sets it, so opcodes 3, 11, 60 and 61, which read at it and then
     * advance it, throw ArrayIndexOutOfBoundsException if run before opcode 2.
     */
    private int readIndex;

    /**
     * Runs one opcode. Returns 0 when the opcode is known, otherwise the opcode itself.
     */
    public int execute(int opcodeNumber) {
        switch (opcodeNumber) {
            case 1:
                objectStack[stackTop++] = objectStack[15];
                break;
            // With stackTop 5 and stackOffset 3, both stackTop and readIndex become 2, so later
            // reads start where the dropped frame began.
            case 2:
                // drop the current frame and start reading results from the new top
                readIndex = stackTop -= stackOffset;
                break;
            case 3:
                objectResult = objectStack[readIndex];
                // Clears the slot after reading so the stack no longer holds a reference to the
                // returned object.
                objectStack[readIndex++] = null;
                break;
            case 4:
                objectStack[stackTop++] = objectStack[16];
                break;
            // Always pushes 0; the entry at stackTop + 1 is only scratch and is not counted.
            case 5:
                // push 2 % 2
                intStack[stackTop] = 2;
                intStack[stackTop + 1] = 2;
                intStack[stackTop] %= intStack[stackTop + 1];
                stackTop++;
                break;
            case 6:
                objectStack[--stackTop] = null;
                break;
            case 7:
                break;
            case 8:
                intStack[stackTop++] = stackOffset;
                break;
            case 9:
                intStack[stackTop++] = 89;
                break;
            // With 3 and 4 on top, the ints become 7, 7, 128, a net gain of one entry.
            case 10:
                // add the top two values, keep the sum twice and push 128
                intStack[stackTop - 2] += intStack[stackTop - 1];
                intStack[stackTop - 1] = intStack[stackTop - 2];
                intStack[stackTop++] = 128;
                break;
            case 11:
                intResult = intStack[readIndex++];
                break;
            case 12:
                stackTop--;
                // Pops the divisor: 10 then 3 leaves 1. A zero divisor throws ArithmeticException.
                intStack[stackTop - 1] %= intStack[stackTop];
                break;
            case 13:
                intStack[stackTop++] = 2;
                break;
            case 14:
                // Pops and gives 1 for any nonzero value; opcode 17 gives the inverse.
                intResult = intStack[--stackTop] == 0 ? 0 : 1;
                break;
            // A top value of 10 becomes 127, 127; the 117 is first written into the free entry as
            // scratch.
            case 15:
                // add 117 to the top value and duplicate it
                intStack[stackTop] = 117;
                intStack[stackTop - 1] += intStack[stackTop];
                intStack[stackTop] = intStack[stackTop - 1];
                stackTop++;
                break;
            case 16:
                intStack[stackTop++] = 128;
                break;
            case 17:
                intResult = intStack[--stackTop] != 0 ? 0 : 1;
                break;
            case 18:
                // Unlike opcode 3, stackTop is not moved, so the cleared entry still counts as on
                // the stack.
                objectResult = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                break;
            case 19:
                objectStack[stackTop++] = null;
                break;
            case 20:
                intResult = intStack[--stackTop];
                break;
            case 21:
                intStack[stackTop++] = 1;
                break;
            case 22:
                intStack[stackTop++] = 0;
                break;
            case 23:
                // reset the object stack to hold only the input object
                for (int index = stackTop - 1; index >= 0; index--) {
                    objectStack[index] = null;
                }
                // After the reset, slot 0 holds objectInput and the next push lands at index 1.
                stackTop = 1;
                objectStack[0] = objectInput;
                break;
            case 24:
                objectStack[stackTop] = objectStack[15];
                objectStack[stackTop + 1] = objectStack[stackTop];
                stackTop += 2;
                break;
            case 25:
                // Pushes two more copies of the top object: [A] becomes [A, A, A].
                objectStack[stackTop] = objectStack[stackTop - 1];
                objectStack[stackTop + 1] = objectStack[stackTop];
                stackTop += 2;
                break;
            case 26:
                objectStack[stackTop++] = objectInput;
                break;
            case 27: {
                // Stores into slot 16 and replaces the constructor's second object, which opcodes
                // 4, 30 and 37 then push.
                stackTop--;
                Object popped = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[16] = popped;
                break;
            }
            case 28:
                // Opcodes 28 and 29 pop into int slots 17 and 18; opcode 31 pushes them back
                // followed by a 1.
                intStack[17] = intStack[--stackTop];
                break;
            case 29:
                intStack[18] = intStack[--stackTop];
                break;
            case 30:
                objectStack[stackTop] = objectStack[15];
                objectStack[stackTop + 1] = objectStack[16];
                stackTop += 2;
                break;
            case 31:
                intStack[stackTop] = intStack[17];
                intStack[stackTop + 1] = intStack[18];
                intStack[stackTop + 2] = 1;
                stackTop += 3;
                break;
            // A top value of 10 becomes 89, 89.
            case 32:
                // add 79 to the top value and duplicate it
                intStack[stackTop] = 79;
                intStack[stackTop - 1] += intStack[stackTop];
                intStack[stackTop] = intStack[stackTop - 1];
                stackTop++;
                break;
            case 33: {
                // replace the top int[] by its length
                Object array = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = null;
                // A top object that is not an int[] throws ClassCastException; on success the
                // object entry is cleared and the int entry at the same index holds the length.
                intStack[stackTop - 1] = ((int[]) array).length;
                break;
            }
            case 34:
                // Int slots 19 and 20 come from the six-argument constructor; the two-argument one
                // leaves them 0.
                intStack[stackTop++] = intStack[19];
                break;
            case 35:
                objectStack[stackTop++] = objectStack[17];
                break;
            case 36:
                // Pushes three entries of different types at consecutive indices: object slot 18,
                // then int slots 19 and 20.
                objectStack[stackTop] = objectStack[18];
                intStack[stackTop + 1] = intStack[19];
                intStack[stackTop + 2] = intStack[20];
                stackTop += 3;
                break;
            case 37:
                objectStack[stackTop] = objectStack[16];
                objectStack[stackTop + 1] = objectStack[15];
                // Copies from the entry just written, so the result is [slot 16, slot 15, slot
                // 15].
                objectStack[stackTop + 2] = objectStack[stackTop + 1];
                stackTop += 3;
                break;
            // [A, B] on top becomes [A, B, A, B, A, B].
            case 38:
                // duplicate the top two objects twice
                objectStack[stackTop + 1] = objectStack[stackTop - 1];
                objectStack[stackTop] = objectStack[stackTop - 2];
                objectStack[stackTop + 3] = objectStack[stackTop + 1];
                objectStack[stackTop + 2] = objectStack[stackTop];
                stackTop += 4;
                break;
            case 39:
                // duplicate the top two objects
                objectStack[stackTop + 1] = objectStack[stackTop - 1];
                objectStack[stackTop] = objectStack[stackTop - 2];
                stackTop += 2;
                break;
            case 40:
                // Widens the top int into the long array at the same index; stackTop does not
                // change.
                longStack[stackTop - 1] = intStack[stackTop - 1];
                break;
            case 41:
                longStack[18] = longStack[--stackTop];
                break;
            case 42:
                // Widens the top int and pops it into long slot 21; opcode 41 fills long slot 18,
                // and opcode 54 pushes slot 18 and then slot 21.
                longStack[stackTop - 1] = intStack[stackTop - 1];
                stackTop--;
                longStack[21] = longStack[stackTop];
                break;
            case 43:
                intStack[20] = intStack[--stackTop];
                break;
            case 44: {
                stackTop--;
                Object popped = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[23] = popped;
                break;
            }
            case 45:
                objectStack[stackTop] = objectStack[stackTop - 1];
                stackTop++;
                break;
            case 46: {
                stackTop--;
                Object popped = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[27] = popped;
                break;
            }
            case 47:
                objectStack[stackTop++] = objectStack[27];
                break;
            case 48:
                stackTop--;
                // Pops and adds: 5 and 7 leave 12. Overflow wraps as Java int arithmetic does.
                intStack[stackTop - 1] += intStack[stackTop];
                break;
            case 49:
                intStack[24] = intStack[--stackTop];
                break;
            case 50: {
                stackTop--;
                Object popped = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[25] = popped;
                break;
            }
            case 51: {
                stackTop--;
                Object popped = objectStack[stackTop];
                objectStack[stackTop] = null;
                objectStack[26] = popped;
                break;
            }
            case 52:
                // Opcode 53 pops floats into float slot 27, and opcode 59 pushes it back.
                floatStack[stackTop++] = floatInput;
                break;
            case 53:
                floatStack[27] = floatStack[--stackTop];
                break;
            case 54:
                longStack[stackTop] = longStack[18];
                longStack[stackTop + 1] = longStack[21];
                stackTop += 2;
                break;
            case 55:
                longStack[stackTop++] = 0L;
                break;
            case 56:
                // Uses int slot 20 and the slots filled by opcode 44 (object slot 23) and opcode
                // 49 (int slot 24).
                intStack[stackTop] = intStack[20];
                objectStack[stackTop + 1] = objectStack[23];
                intStack[stackTop + 2] = intStack[24];
                stackTop += 3;
                break;
            case 57:
                objectStack[stackTop++] = objectStack[25];
                break;
            case 58:
                objectStack[stackTop++] = objectStack[26];
                break;
            case 59:
                floatStack[stackTop++] = floatStack[27];
                break;
            case 60:
                // Opcodes 60 and 61 read a long or float at readIndex and advance it, in the same
                // way as opcodes 3 and 11.
                longResult = longStack[readIndex++];
                break;
            case 61:
                floatResult = floatStack[readIndex++];
                break;
            case 62:
                // Replaces the fourth constructor object; opcode 65 likewise replaces slot 16.
                objectStack[18] = objectInput;
                break;
            case 63:
                objectStack[stackTop++] = objectStack[18];
                break;
            case 64:
                objectStack[stackTop] = objectStack[15];
                objectStack[stackTop + 1] = objectStack[15];
                stackTop += 2;
                break;
            case 65:
                objectStack[16] = objectInput;
                break;
            case 66: {
                // push slot 15 and swap it with the object below
                objectStack[stackTop] = objectStack[15];
                Object top = objectStack[stackTop];
                objectStack[stackTop] = objectStack[stackTop - 1];
                objectStack[stackTop - 1] = top;
                stackTop++;
                break;
            }
            case 67:
                intStack[stackTop++] = 97;
                break;
            case 68:
                intStack[stackTop] = intStack[stackTop - 1];
                stackTop++;
                break;
            case 69:
                intStack[stackTop] = 2;
                // Replaces the top with its remainder by 2: 7 gives 1 and -7 gives -1, because
                // Java's remainder takes the sign of the dividend.
                intStack[stackTop - 1] %= intStack[stackTop];
                break;
            case 70:
                intStack[stackTop++] = 91;
                break;
            case 71:
                intStack[stackTop] = intStack[stackTop - 1];
                intStack[stackTop + 1] = 128;
                stackTop += 2;
                break;
            case 72:
                intStack[stackTop++] = 21;
                break;
            case 73:
                intStack[stackTop] = 128;
                // 300 becomes 44; opcode 71 pushes a copy of the top with 128 above it, for opcode
                // 12 to reduce.
                intStack[stackTop - 1] %= intStack[stackTop];
                break;
            case 74:
                intStack[stackTop++] = 20;
                break;
            case 75:
                intStack[stackTop++] = 77;
                break;
            case 76:
                intStack[stackTop++] = 65;
                break;
            case 77:
                intStack[stackTop++] = 22;
                break;
            default:
                // Opcode 0 also lands here and returns 0, the same value a handled opcode returns.
                return opcodeNumber;
        }

        return 0;
    }

    public StackInterpreter(Object first, Object second, Object third, Object fourth, int firstInt, int secondInt) {
        // Seeds object slots 15 to 18 and int slots 19 and 20; readIndex stays -1 until opcode 2
        // sets it.
        objectStack[15] = first;
        objectStack[16] = second;
        objectStack[17] = third;
        objectStack[18] = fourth;
        intStack[19] = firstInt;
        intStack[20] = secondInt;
        stackTop = 0;
        readIndex = -1;
    }

    public StackInterpreter(Object first, Object second) {
        // Leaves object slots 17 and 18 null and int slots 19 and 20 at 0, so opcodes 35, 36 and
        // 63 push those defaults.
        objectStack[15] = first;
        objectStack[16] = second;
        stackTop = 0;
        readIndex = -1;
    }
}
