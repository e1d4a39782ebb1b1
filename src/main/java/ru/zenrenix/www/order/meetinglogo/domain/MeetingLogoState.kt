/*
 * An empty class that MeetingLogoView.setState receives as the screen's state.
 */
package ru.zenrenix.www.order.meetinglogo.domain

class MeetingLogoState
