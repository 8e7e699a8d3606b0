package com.dalsaren.worldroid.ui.diy.vm

import androidx.lifecycle.Observer
import com.dalsaren.worldroid.utils.network.bean.genius.resp.GeniusResp

/** Hands the sticker modules of RemoteResourceRepository to DiyStickerViewModel. */
class ModulesListener(private val viewModel: DiyStickerViewModel) : Observer<List<GeniusResp.GeniusRespItem.BasicModule>> {
    override fun onChanged(value: List<GeniusResp.GeniusRespItem.BasicModule>) {
        viewModel.modules.value = value
    }
}

/** Hands the text paths of RemoteResourceRepository to DiyTextPathViewModel. */
class TextPathListener(private val viewModel: DiyTextPathViewModel) : Observer<List<GeniusResp.GeniusRespItem.BasicModule.Resource>> {
    override fun onChanged(value: List<GeniusResp.GeniusRespItem.BasicModule.Resource>) {
        viewModel.textPaths.value = value
    }
}

/** BulletinObserver case 3: the remote resources DiyWallPaperViewModel keeps as its elements. */
class ViewModelCallback(private val viewModel: DiyWallPaperViewModel) : (List<*>) -> Unit {
    override fun invoke(value: List<*>) {
        viewModel.elements = value.filterNotNull()
    }
}
