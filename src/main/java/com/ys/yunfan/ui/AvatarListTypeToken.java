/*
 * Captures the generic type List<AIAvatarData> so Gson can deserialize it at runtime.
 */
package com.ys.yunfan.ui;

import com.ys.yunfan.data.response.AIAvatarData;

import java.util.List;

import com.google.gson.reflect.TypeToken;

class AvatarListTypeToken extends TypeToken<List<AIAvatarData>> {
}
