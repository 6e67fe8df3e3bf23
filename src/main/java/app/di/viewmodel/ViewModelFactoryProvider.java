/*
 * Builds a ViewModelFactory from a map that pairs ViewModel classes with their providers. Each get
 * call reads the map again from the wrapped provider and returns a new factory, typed as Object
 * because Provider is used raw.
 */
package app.di.viewmodel;

import androidx.lifecycle.ViewModel;

import com.belnerio.sou.core.di.viewmodel.ViewModelFactory;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelFactoryProvider implements Provider {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders;

  @Override
  public Object get() {
    return new ViewModelFactory(viewModelProviders.get());
  }

  public ViewModelFactoryProvider(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProviders) {
    this.viewModelProviders = viewModelProviders;
  }
}
