/*
 * Empty abstract type taken by the constructor of the addresses list binding.
 */
package uk.co.elladex.carerapp.ui.adapters;

abstract class AddressesListAdapter$ViewHolder {}
