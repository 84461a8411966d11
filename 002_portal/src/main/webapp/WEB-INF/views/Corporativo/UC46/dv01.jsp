<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Testes do equipamento</h2>
<c:if test="${not empty param.acao}"><jsp:include page="/AtivarEquipamentoTestesServletHelper"/></c:if>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<p>Ordem de serviço <input type="text" name="numeroOS" value="${param.numeroOS}"/> CPF do instalador <input type="text" name="numeroCPF" value="${param.numeroCPF}"/>
		Placa <input type="text" name="numeroPlaca" value="${param.numeroPlaca}"/></p>
	<p><input type="checkbox" name="reiniciarTestes" value="S"/> Reiniciar os testes <input type="checkbox" name="reenviarConf" value="S"/> Reenviar a configuração
		<button type="submit" name="acao" value="1">Testes automáticos</button> <button type="submit" name="acao" value="26">Equipamento</button>
		<button type="submit" name="acao" value="5">Testes executados</button> <button type="submit" name="acao" value="8">Testes programados</button>
		<button type="submit" name="acao" value="17">Serviços contratados</button></p>
	<p>Validar obrigação do buzzer <select name="validarObrigacaoBuzzer"><option>true</option><option>false</option></select>
		<button type="submit" name="acao" value="9">Resumo da configuração</button></p>
	<p>Código do teste <input type="text" name="codigoTeste" value="${param.codigoTeste}"/> Tipo do teste <input type="text" name="idTipoTeste" value="${param.idTipoTeste}"/>
		Web service <input type="text" name="numeroWebService"/> <input type="checkbox" name="cambioAutomatico"/> Câmbio automático
		<button type="submit" name="acao" value="3">Instrução</button> <button type="submit" name="acao" value="4">Execução</button>
		<button type="submit" name="acao" value="12">Odômetro</button> <button type="submit" name="acao" value="25">Odômetro CAN</button></p>
	<p>Tela <input type="text" name="parametroTela"/> <input type="checkbox" name="novaPosicao" value="true"/> Nova posição
		<button type="submit" name="acao" value="15">Teste do portal</button></p>
</form>
<p:tabela titulo="Equipamento" valor="${equipamento}"/>
<p:tabela titulo="Testes executados" valor="${testes}"/>
<p:tabela titulo="Testes finalizados" valor="${testesRealizados}"/>
<p:tabela titulo="Testes programados" valor="${grupos}"/>
<p:tabela titulo="Resumo da configuração" valor="${configuracao}"/>
<p:tabela titulo="Obriga reenvio" valor="${validarObrigacaoBuzzer}"/>
<p:tabela titulo="Tipo do teste" valor="${idTipoTeste}"/>
<p:tabela titulo="Teste" valor="${teste}"/>
<p:tabela titulo="Odômetro" valor="${consultaKmOdometro}"/>
<p:tabela titulo="Odômetro CAN" valor="${odometroCAN}"/>
<p:tabela titulo="Executado" valor="${executado}"/>
<p:tabela titulo="Bloquear atualização" valor="${bloquearAtualizacao}"/>
<p:tabela titulo="Serviços contratados" valor="${itens}"/>
<h3>Enviar dados do teste</h3>
<form method="post" action="${pageContext.request.contextPath}/AtivarEquipamentoTestesServletHelper">
	<p>Ordem de serviço <input type="text" name="numeroOS"/> CPF do instalador <input type="text" name="numeroCPF"/> Placa <input type="text" name="numeroPlaca"/>
		Código do teste <input type="text" name="codigoTeste"/> Tela <input type="text" name="parametroTela"/></p>
	<p>Observação <input type="text" name="observacao"/> <button type="submit" name="acao" value="2">Enviar observação</button></p>
	<p>Executado <select name="testeExecutado"><option>true</option><option>false</option></select> <button type="submit" name="acao" value="7">Marcar execução</button></p>
	<p>Km inicial <input type="text" name="kilometragemInicial"/> <button type="submit" name="acao" value="11">Enviar km inicial</button>
		Km final <input type="text" name="kilometragemFinal"/> <button type="submit" name="acao" value="10">Enviar km final</button></p>
	<p>Temperatura <input type="text" name="temperatura"/> <button type="submit" name="acao" value="13">Enviar temperatura</button>
		Umidade <input type="text" name="umidade"/> <button type="submit" name="acao" value="27">Enviar umidade e temperatura</button></p>
	<p><button type="submit" name="acao" value="14">Reenviar configurações</button> <button type="submit" name="acao" value="16">Submeter teste do portal</button>
		<button type="submit" name="acao" value="24">Comandos pendentes</button></p>
	<p>Motivo <input type="text" name="idMotivo"/> <button type="submit" name="acao" value="18">Defeitos</button>
		Defeito <input type="text" name="idDefeito"/> <button type="submit" name="acao" value="19">Causas</button>
		Causa <input type="text" name="idCausa"/> <button type="submit" name="acao" value="20">Ocorrências</button>
		<button type="submit" name="acao" value="21">Soluções</button> <button type="submit" name="acao" value="22">Componentes afetados</button></p>
</form>
<form method="post" action="${pageContext.request.contextPath}/AtivarEquipamentoTestesServletHelper">
	<input type="hidden" name="acao" value="6"/>
	Ordem de serviço <input type="text" name="numeroOS_testeEquipamento"/> CPF do instalador <input type="text" name="numeroCPF_testeEquipamento"/>
	<button type="submit">Finalizar testes</button>
</form>
<h3>Laudo técnico</h3>
<form method="post" action="${pageContext.request.contextPath}/AtivarEquipamentoTestesServletHelper">
	<input type="hidden" name="acao" value="23"/>
	Ordem de serviço <input type="text" name="numOs"/> Laudo <input type="text" name="idLaudo"/> Defeito <input type="text" name="defeitoConstatado"/>
	Causa <input type="text" name="causa"/> Ocorrência <input type="text" name="ocorrencia"/> Solução <input type="text" name="solucao"/>
	Componente <input type="text" name="componente"/> Observação <input type="text" name="observacao"/>
	<button type="submit">Gravar laudo</button>
</form>
