/*
 * An empty class that PhotoInspectionView.setState receives as the screen's state.
 */
package ru.zenrenix.www.photoinspection.screen.domain

class PhotoInspectionState
