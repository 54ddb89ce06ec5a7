package unnamed

import androidx.lifecycle.ViewModel

/** The view model ServiceFactory8 (kind 0) builds over the dynamic registration's data source; nothing reads a member of it. */
class RemoteDataViewModel(private val dataSource: RemoteDataSource) : ViewModel()
