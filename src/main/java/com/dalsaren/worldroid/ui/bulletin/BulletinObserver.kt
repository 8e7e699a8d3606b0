package com.dalsaren.worldroid.ui.bulletin

import androidx.lifecycle.Observer
import com.dalsaren.worldroid.ui.tutorial.TutorialObserver

/**
 * The screens' LiveData observers in one class, chosen by [id] (6: the tutorial list). Two of them
 * with the same target and id are equal, so removeObserver with a new one removes the registered one.
 */
class BulletinObserver(private val target: Any, private val id: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        when (id) {
            3 -> (target as com.dalsaren.worldroid.ui.diy.vm.ViewModelCallback).invoke(value as List<*>)
            6 -> (target as TutorialObserver).invoke(value as List<*>)
        }
    }

    override fun equals(other: Any?): Boolean = other is BulletinObserver && other.target == target && other.id == id

    override fun hashCode(): Int = target.hashCode() * 31 + id
}
