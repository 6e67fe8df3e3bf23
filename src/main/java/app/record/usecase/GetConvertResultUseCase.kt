/*
 * Holds the ConvertDatabase it is built with and declares no other members.
 */
package app.record.usecase

import com.belnerio.sou.features.main.record.db.ConvertDatabase

class GetConvertResultUseCase(private val convertDatabase: ConvertDatabase)
