package storage

import com.dalrelia.ccanalitycs.fensatro_analytics.data.CcaEventData
import com.google.gson.reflect.TypeToken

/** Gson's type of a report file: the list of events of one batch. */
class ReportListType : TypeToken<List<CcaEventData>>()
