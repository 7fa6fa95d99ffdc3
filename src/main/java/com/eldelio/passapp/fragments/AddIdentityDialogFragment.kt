/*
 * Dialog listing identity choices from a string-array resource in a vertical RecyclerView.
 * Dependencies are injected in onCreate through a component built for this fragment. As a result,
 * the presenter and cache manager exist before onViewCreated hands them to the list adapter,
 * together with the parent fragment and context.
 */
package com.eldelio.passapp.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.belvelor.dagger.ScopeFragment
import com.belvelor.dagger.component.FragmentComponent
import com.eldelio.passapp.R
import com.eldelio.passapp.adapter.AddIdentityAdapter
import com.eldelio.passapp.data.cache.DBCacheManager
import com.eldelio.passapp.presenter.IdentitiesPresenter
import javax.inject.Inject
import kotlinx.android.synthetic.main.add_identity_dialog.*

@ScopeFragment
class AddIdentityDialogFragment :DialogFragment(){
  @Inject
  lateinit var identitiesPresenter: IdentitiesPresenter

  @Inject
  lateinit var cacheManager: DBCacheManager


  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?): View?
  {
    // dialog is null when the fragment is not shown as a dialog, so the title is then skipped.
    dialog?.setTitle(R.string.add_identity)
    return inflater.inflate(R.layout.add_identity_dialog, container, false)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // No adapter is set if the fragment has no context at this point.
    context?.let {
      identitiesRV.layoutManager = LinearLayoutManager(it)
      identitiesRV.adapter = AddIdentityAdapter(
        it.resources!!.getStringArray(R.array.identities),
        parentFragment,
        cacheManager,
        identitiesPresenter,
        it
      )
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    FragmentComponent.init(this).inject(this)
    // Applied in onCreate because DialogFragment reads the style when it later builds its dialog.
    setStyle(DialogFragment.STYLE_NORMAL, R.style.MyDialogFragmentStyle)

  }
}
