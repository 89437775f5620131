package com.ys.yunfan.data.response;

import java.util.List;

/**
 * The AI voices to choose from.
 */
public class AISoundDataResponse extends CommonResponse<List<AISoundData>> {
}
