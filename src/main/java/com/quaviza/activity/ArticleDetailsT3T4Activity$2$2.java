package com.quaviza.activity;

import java.util.TimerTask;

class ArticleDetailsT3T4Activity$2$2
  extends TimerTask
{
  final ArticleDetailsT3T4Activity$2 listener;
  
  ArticleDetailsT3T4Activity$2$2(ArticleDetailsT3T4Activity$2 param2)
  {
    this.listener = param2;
  }
  
  @Override
  public void run()
  {
    // Timer threads must not touch views, so the hide work is posted to the handler.
    this.listener.activity.handler.post(new ArticleDetailsT3T4Activity$2$2$1(this));
  }
}
