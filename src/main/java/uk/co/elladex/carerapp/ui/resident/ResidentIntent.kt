/*
 * An intent that opens ResidentActivity for one client id, and reads that id back when wrapping a
 * received intent.
 */
package uk.co.elladex.carerapp.ui.resident

import android.content.Context
import android.content.Intent

import app.forms.ActivityIntent

class ResidentIntent : ActivityIntent {

    companion object
    /**
     * Only the Intent-wrapping constructor fills this. The launching constructor writes the extra
     * and leaves the property at 0.
     */
    var clientId: Int = 0
        private set

    constructor(context: Context, clientId: Int) {
        setClass(context, ResidentActivity::class.java)
        putExtra("clientId", clientId)
    }

    constructor(intent: Intent) : super(intent) {
        // A missing "clientId" extra gives 0.
        this.clientId = getIntExtra("clientId", 0)
    }

}
