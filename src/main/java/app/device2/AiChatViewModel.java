/*
 * Holds the model-chat ApiService, fetched once from AiVoiceManager when the view model is built,
 * plus a loading flag that AiResponseCallback clears in its type 0 branches on both success and
 * failure.
 */
package app.device2;

import androidx.lifecycle.ViewModel;

import api.AiVoiceManager;
import api.ApiService;

/*----------------------------------------------------------------------------------------------*/
/*                                        大模型通信的 ViewModel                                 */
/*----------------------------------------------------------------------------------------------*/

/*
 * 视图模型（ViewModel）
 */
public final class AiChatViewModel extends ViewModel {

   public final ApiService repository = AiVoiceManager.getApiService();                            // 大模型 ApiService
   public       boolean    loading    = false;
}
