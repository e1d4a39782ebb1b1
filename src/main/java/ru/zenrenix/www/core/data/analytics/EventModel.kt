/*
 * Data class holding one event name; events with equal names compare equal.
 */
package ru.zenrenix.www.core.data.analytics

data class EventModel(val name: String)
