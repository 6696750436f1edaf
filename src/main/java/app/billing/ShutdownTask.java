/*
 * Runs by asking TaskOwner for its owner's delegate and calling perform on that delegate.
 */
package app.billing;

import task.Task;

public final class ShutdownTask extends Task {
    final TaskOwner owner;

    ShutdownTask(TaskOwner owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        TaskOwner.delegateOf(owner).perform();
    }
}
