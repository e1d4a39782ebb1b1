/*
 * A scheduler interface that declares no members; StandardSchedulers implements it.
 */
package ru.zenrenix.www.core.domain

interface RxSchedulers
