<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<c:set var="servlet" value="${pageContext.request.contextPath}/AutorizarDebitoAutomaticoServletHelper"/>
<h2>Débito automático</h2>
<jsp:include page="/AutorizarDebitoAutomaticoServletHelper"><jsp:param name="acao" value="${empty param.acao ? '6' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<p:tabela titulo="Contratante" valor="${contratante}"/>
<p:tabela titulo="Autorização atual" valor="${ultimoHistorico}"/>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="4"/> <button type="submit">Histórico</button>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="1"/> <button type="submit">Dados do contratante</button>
</form>
<p:tabela titulo="Histórico" valor="${historico}"/>
<c:if test="${not bloqueiaOperacao}">
	<h3>Bancos</h3>
	<form method="post" action="${servlet}">
		<input type="hidden" name="acao" value="2"/> Nome do banco <input type="text" name="descricaoBusca"/> <button type="submit">Pesquisar bancos</button>
	</form>
	<c:if test="${renderizaCadastroDebito or empty renderizaCadastroDebito}">
		<h3>Autorizar débito automático</h3>
		<form method="post" action="${servlet}">
			<input type="hidden" name="acao" value="5"/> <input type="hidden" name="tipoOperacao" value="I"/> <input type="hidden" name="canalEntrada" value="P"/>
			Banco (código da pesquisa de bancos, ex. 341_12) <input type="text" name="bancoSelecionado"/>
			Agência <input type="text" name="numeroAgencia"/> Conta <input type="text" name="numeroConta"/>
			<button type="submit">Autorizar</button>
		</form>
	</c:if>
	<c:if test="${not empty ultimoHistorico}">
		<h3>Cancelar débito automático</h3>
		<form method="post" action="${servlet}">
			<input type="hidden" name="acao" value="3"/> <button type="submit">Motivos de cancelamento</button>
		</form>
		<form method="post" action="${servlet}">
			<input type="hidden" name="acao" value="5"/> <input type="hidden" name="tipoOperacao" value="E"/> <input type="hidden" name="canalEntrada" value="P"/>
			<input type="hidden" name="bancoSelecionado" value="${ultimoHistorico.codigoBanco}"/>
			<input type="hidden" name="numeroAgencia" value="${ultimoHistorico.numeroAgencia}"/> <input type="hidden" name="numeroConta" value="${ultimoHistorico.numeroConta}"/>
			Motivo <input type="text" name="motivo"/> <button type="submit">Cancelar</button>
		</form>
	</c:if>
</c:if>
