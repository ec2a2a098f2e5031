package com.quavafen.stepaward.module.main.bean;

/**
 * The answer of the new-user red packet's reward request (NewUserRepository.requestReward); the
 * view model hands it on whole.
 */
public class NewPeopleReward {
}
