/*
 * Wraps CardReaderCommands.completeOperation as a CardReaderTask, so a connector can end the
 * operation on its own reader. A null reader still reaches the handler, as a WITH_ERROR result.
 */
package T_T.abouir.T_T;

/** Card-reader task that finishes the reader's current operation. */
public class CompleteCardReaderOperationTask implements CardReaderTask {
    private final CardReaderCommands commands;

    private final CardReaderOperationResultHandler resultHandler;

    public CompleteCardReaderOperationTask(CardReaderCommands commands,
            CardReaderOperationResultHandler resultHandler) {
        this.commands = commands;
        this.resultHandler = resultHandler;
    }

    @Override
    public void run(CardReaderDevice reader) {
        commands.completeOperation(reader, resultHandler);
    }
}
