/*
 * Lets tag message listeners be ordered by a single integer priority.
 */
package nfctag;

/**
 * A tag message listener that says where it runs among the others: lower priorities are called
 * first.
 */
public interface PrioritizedListener {

    int getPriority();
}
