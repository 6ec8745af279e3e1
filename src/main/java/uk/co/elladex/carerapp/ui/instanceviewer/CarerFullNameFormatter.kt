/*
 * Joins the carer's first and last name with one space, so first "A" and last "B" give "A B".
 */
package uk.co.elladex.carerapp.ui.instanceviewer

import uk.co.elladex.carerapp.data.model.ResponsiblePerson

internal object CarerFullNameFormatter : (ResponsiblePerson) -> CharSequence {
    override fun invoke(p1: ResponsiblePerson): CharSequence =
        "${p1.carer.firstName} ${p1.carer.lastName}"
}
