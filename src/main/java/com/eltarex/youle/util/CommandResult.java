package com.eltarex.youle.util;

/**
 * Outcome of CommandRunner.execCmd: the exit code (-1 when the command could not run) and its
 * output.
 */
class CommandResult {
    /**
     * Stays -1 if exec or the reads throw, since the field is set last.
     */
    int result = -1;
    String successMsg;
    String errorMsg;
}
