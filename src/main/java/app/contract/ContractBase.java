/*
 * Marker interface that extends Contract and adds no members of its own.
 */
package app.contract;

import app.mvp.Contract;

public interface ContractBase extends Contract {
}
