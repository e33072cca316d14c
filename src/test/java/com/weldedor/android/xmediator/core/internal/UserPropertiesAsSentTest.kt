/*
 * Passes UserProperties through UserPropertiesMapper.toUserData, serializes the result with a
 * plain Gson and parses the JSON back. The checks therefore see the keys and JSON primitive kinds
 * that a request body carries, not the Kotlin objects.
 */
package com.weldedor.android.xmediator.core.internal

import com.drabenex.xmediator.core.api.entities.CustomProperties
import com.drabenex.xmediator.core.api.entities.InAppPurchaseSummary
import com.drabenex.xmediator.core.api.entities.UserProperties
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/**
 * User properties as a request carries them: each custom property keeps its type, the install
 * date goes in seconds and a blank user id is left out.
 */
class UserPropertiesAsSentTest {

    @Test
    fun customPropertiesKeepTheirTypes() {
        val custom = CustomProperties.Builder()
            .addBoolean("vip", true)
            .addInt("level", 7)
            .addLong("coins", 5_000_000_000L)
            .addDouble("ratio", 0.25)
            .addString("name", "Ana")
            .addStringSet("tags", setOf("a", "b"))
            .build()
        val properties = UserProperties("user-1", Date(1_700_000_000_123L), InAppPurchaseSummary(9.5, "EUR", 2), custom)

        val json = JsonParser.parseString(Gson().toJson(UserPropertiesMapper.toUserData(properties))).asJsonObject

        assertEquals("user-1", json["user_id"].asString)
        // Seconds come from dropping the milliseconds: 1_700_000_000_123 / 1000 = 1_700_000_000.
        assertEquals(1_700_000_000L, json["install_date"].asLong)
        assertEquals(2, json["number_of_purchases"].asInt)
        assertEquals("EUR", json["currency_code"].asString)
        val sent = json["custom_properties"].asJsonObject
        assertEquals(true, sent["vip"].asJsonPrimitive.isBoolean)
        // toString prints the raw JSON. Numbers come out unquoted, so level stays an integer, and
        // coins, which is above Int.MAX_VALUE, keeps all of its digits as a long.
        assertEquals("7", sent["level"].toString())
        assertEquals("5000000000", sent["coins"].toString())
        assertEquals("0.25", sent["ratio"].toString())
        // Only the string property is quoted.
        assertEquals("\"Ana\"", sent["name"].toString())
        assertEquals(setOf("a", "b"), sent["tags"].asJsonArray.map { it.asString }.toSet())
    }

    @Test
    fun blankUserIdIsNotSent() {
        // A user id made only of spaces counts as blank. With no custom properties, the
        // custom_properties object is still sent, but empty.
        val json = JsonParser.parseString(Gson().toJson(UserPropertiesMapper.toUserData(UserProperties(userId = "  ")))).asJsonObject

        assertFalse(json.has("user_id"))
        assertEquals(0, json["custom_properties"].asJsonObject.size())
    }
}
