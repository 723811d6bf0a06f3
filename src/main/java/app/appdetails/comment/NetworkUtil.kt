package app.appdetails.comment

/** What the page-loading view models are given to reach the network with. */
class NetworkUtil
