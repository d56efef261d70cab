package app.api

/**
 * Hands the account/payment service of [factory] to the request functions of this package.
 */
class ApiServiceHolder(factory: ApiFactory) {
    val apiService: ApiService = factory.apiService
}
