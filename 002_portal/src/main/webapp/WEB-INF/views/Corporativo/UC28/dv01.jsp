<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Enviar solicitações em lote</h2>
<jsp:include page="/EnviarSolicitacaoLoteServletHelper"><jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<c:if test="${not empty numeroLote}"><p>Arquivo recebido: lote ${numeroLote}</p></c:if>
<c:if test="${empty listaSeguradora}"><jsp:include page="/EnviarSolicitacaoLoteServletHelper"><jsp:param name="acao" value="1"/></jsp:include></c:if>
<%-- O tipo de contrato vem antes do arquivo: o helper le as partes na ordem. --%>
<form method="post" enctype="multipart/form-data" action="${satellite}&amp;page=${param.page}&amp;acao=2">
	Tipo de contrato <select name="id_nome"><c:forEach items="${listaSeguradora}" var="s"><option value="${s.identifier}_${s.value}">${s.value}</option></c:forEach></select>
	Arquivo (.txt) <input type="file" name="arquivo" accept=".txt,text/plain"/> <button type="submit">Enviar</button>
</form>
<h3>Lotes enviados</h3>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="3"/>
	De <input type="text" name="dataInicial"/> até <input type="text" name="dataFinal"/>
	Tipo de contrato <select name="tiposContrato"><option value=""></option><c:forEach items="${listaSeguradora}" var="s"><option value="${s.identifier}">${s.value}</option></c:forEach></select>
	Lote <input type="text" name="nrLote"/> Página <input type="text" name="pagina"/> <button type="submit">Pesquisar</button>
</form>
<c:if test="${not empty paginacao}"><p>Página ${paginacao.paginaAtual} de ${paginacao.totalPaginas}</p></c:if>
<p:tabela titulo="Lotes" valor="${lotes}"/>
