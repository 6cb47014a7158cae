/*
 * Pairs a file with either one event or a list of events, depending on the constructor.
 */
package com.dalrelia.ccanalitycs.fensatro_analytics.data

import java.io.File

class Report {
    constructor(file: File, ccaEventData: CcaEventData?){
        this.file = file
        this.ccaEventData = ccaEventData

    }
    constructor(file: File, ccaEventDataList: List<CcaEventData>){
        this.file = file
        this.ccaEventDataList = ccaEventDataList
    }
    /**
     * Leaves file unset, so reading it throws until it is assigned.
     */
    constructor()
    lateinit var file:File
    var ccaEventData: CcaEventData? = null
    var ccaEventDataList: List<CcaEventData>? = null
}
