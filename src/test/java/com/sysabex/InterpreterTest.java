/*
 * Checks one instruction path in each of two stack machines: an int array is set as the object
 * input, a fixed opcode sequence runs, and the int result must equal the array's length. Both
 * machines are built with null arguments, so these opcodes must run without them.
 */
package com.sysabex;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The SDK's two stack machines: the array-length opcodes. */
public class InterpreterTest {

    @Test
    public void arrayLengthReplacesTheTopArrayByItsLength() {
        StackInterpreter stack = new StackInterpreter(null, null);
        stack.objectInput = new int[3];
        stack.execute(26);
        stack.execute(33);
        stack.execute(20);
        assertEquals(3, stack.intResult);

        BytecodeInterpreter bytecode = new BytecodeInterpreter(null, null);
        bytecode.objectArg = new int[4];
        bytecode.execute(19);
        bytecode.execute(74);
        bytecode.execute(33);
        assertEquals(4, bytecode.intResult);
    }
}
