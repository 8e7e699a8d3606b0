package unnamed

// Library classes that the chum part's files name under other names.
typealias JsonKey = com.google.gson.annotations.SerializedName
